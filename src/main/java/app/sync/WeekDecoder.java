/*
 * Parses a JSON string with a Zb.d_2 built from Week's serializer and 2, inside a coroutine whose
 * receiver is a CoroutineScope. invoke calls create for a new instance carrying codecSource, text
 * and the receiver, then runs invokeSuspend with Unit. The decode does not suspend. Failures are
 * logged and give null.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.model.league.Week;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WeekDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final String text;

   public WeekDecoder(JsonSerializer codecSource, String text, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      WeekDecoder container = new WeekDecoder(this.codecSource, this.text, continuation);
      // The receiver is saved for choosing the logger in the catch block.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((WeekDecoder)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Unit passes through on the first run; a failure result is rethrown before decoding.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // This is the same serializer construction that WeekEncoder uses, so text that
         // WeekEncoder produced can be read back here. The serializer is not nullable, so a JSON
         // null literal goes to the catch path.
         return this.codecSource.getJson().decodeFromString(new Zb.d_2(Week.Companion.serializer(), 2), text);
      } catch (Throwable e) {
         // The raw text goes to the scope's logger under "decode: ".
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

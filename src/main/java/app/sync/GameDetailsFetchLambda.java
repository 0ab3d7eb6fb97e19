/*
 * Parses a JSON string into a GameDetailsResponse inside a coroutine whose receiver is a
 * CoroutineScope. invoke calls create to build a new instance that carries codecSource, text and
 * the receiver, then runs invokeSuspend with Unit. The decode uses the codec from
 * codecSource.getJson() and does not suspend. Any failure, such as malformed text, is logged with
 * the text and yields null, so callers get either a response or null.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.response.GameDetailsResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GameDetailsFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final String text;

   public GameDetailsFetchLambda(JsonSerializer codecSource, String text, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      GameDetailsFetchLambda container = new GameDetailsFetchLambda(this.codecSource, this.text, continuation);
      // The stored receiver is what invokeSuspend later uses to choose the logger.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((GameDetailsFetchLambda)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // The serializer is not nullable, so a JSON null literal counts as a failure here and
         // takes the catch path.
         return this.codecSource.getJson().decodeFromString(GameDetailsResponse.Companion.serializer(), text);
      } catch (Throwable e) {
         // The raw text is logged under a "decode: " prefix, which lets the failing input be seen.
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

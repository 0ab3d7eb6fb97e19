/*
 * Parses a roster JSON string inside a coroutine whose receiver is a CoroutineScope. invoke calls
 * create, which builds a new instance holding codecSource, text and the receiver, then runs
 * invokeSuspend with Unit. invokeSuspend never suspends and returns its result straight away.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.response.RosterResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Decodes text with the RosterResponse serializer made nullable, using the
 * codec from codecSource. A failed decode returns null.
 */
public final class RosterDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final String text;

   public RosterDecoder(JsonSerializer codecSource, String text, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      RosterDecoder container = new RosterDecoder(this.codecSource, this.text, continuation);
      // The receiver is saved because the catch block takes its logger from it.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((RosterDecoder)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Unit passes through on the first run; a failure result is rethrown before any parsing.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // Because the serializer is nullable, the input null decodes to null without an error.
         // That means a null return can come from valid input as well as from a failure.
         return this.codecSource.getJson().decodeFromString(BuiltinSerializersKt.getNullable(RosterResponse.Companion.serializer()), text);
      } catch (Throwable e) {
         // The failing text is logged after "decode: ", using the logger for this scope.
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

/*
 * Turns one GameDetailsResponse into a JSON string inside a coroutine whose receiver is a
 * CoroutineScope. invoke first calls create, which copies codecSource and value into a new
 * instance and stores the receiver in scope. It then runs invokeSuspend with Unit as the resume
 * result. invokeSuspend encodes with the codec from codecSource.getJson() and never suspends; a
 * failed encode is logged and returns null instead of throwing.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import com.selterex.domain.response.GameDetailsResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.logging.Logger;

public final class GameDetailsEncoder extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final Object value;

   public GameDetailsEncoder(JsonSerializer codecSource, Object value, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      GameDetailsEncoder container = new GameDetailsEncoder(this.codecSource, this.value, continuation);
      // The receiver is kept in a field so that invokeSuspend can later pick the logger from it.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((GameDetailsEncoder)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object value = this.value;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // On a fresh start the result is Unit and this passes; a failure result is rethrown before
      // any encoding.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // The cast sits inside the try, so a value of another type is caught and gives null, just
         // like an encode error.
         return this.codecSource.getJson().encodeToString(GameDetailsResponse.Companion.serializer(), (GameDetailsResponse)value);
      } catch (Throwable e) {
         Logger logger = LoggerFactory.loggerOf(scope);
         // The log message is the value's string form after "encode: ", written to the scope's
         // logger.
         LoggerFactory.log("encode: " + value, e, logger, true);
         return null;
      }
   }
}

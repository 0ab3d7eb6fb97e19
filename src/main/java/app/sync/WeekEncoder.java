/*
 * Serializes a value to a JSON string inside a coroutine whose receiver is a CoroutineScope. The
 * serializer is a Zb.d_2 built from Week's serializer and 2, the same as WeekDecoder's. invoke
 * calls create, which builds a new instance holding codecSource, value and the receiver, then runs
 * invokeSuspend with Unit. Nothing here suspends.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import com.selterex.domain.model.league.Week;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.logging.Logger;

public final class WeekEncoder extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final Object value;

   public WeekEncoder(JsonSerializer codecSource, Object value, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      WeekEncoder container = new WeekEncoder(this.codecSource, this.value, continuation);
      // The receiver goes into scope so that invokeSuspend can pick a logger from it.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((WeekEncoder)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object value = this.value;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Unit passes through; a failure result is rethrown before encoding.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // value is passed as Object with no cast, so a type the serializer cannot handle throws
         // inside the try and ends in null.
         return this.codecSource.getJson().encodeToString(new Zb.d_2(Week.Companion.serializer(), 2), value);
      } catch (Throwable e) {
         Logger logger = LoggerFactory.loggerOf(scope);
         // The value's string form is logged after "encode: ", and null is returned in place of
         // the JSON.
         LoggerFactory.log("encode: " + value, e, logger, true);
         return null;
      }
   }
}

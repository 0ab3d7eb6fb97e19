/*
 * Serializes a value as JSON inside a coroutine whose receiver is a CoroutineScope. The serializer
 * is Zb.d_2 built from TeamSeasonStatsSection's serializer and 0. invoke calls create to build a
 * new instance carrying codecSource, value and the receiver, then runs invokeSuspend with Unit. No
 * step suspends. An encode failure is logged and gives null.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection;

import java.util.logging.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TeamResources extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final Object value;

   public TeamResources(JsonSerializer codecSource, Object value, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.value = value;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      TeamResources container = new TeamResources(this.codecSource, this.value, continuation);
      // Keeps the receiver so the catch block can choose its logger.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((TeamResources)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object value = this.value;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Unit passes through; a failure result is rethrown before encoding starts.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // value is handed over as Object without a cast, so any mismatch with the serializer
         // shows up as an exception in the try and ends in null.
         return this.codecSource.getJson().encodeToString(new Zb.d_2(TeamSeasonStatsSection.Companion.serializer(), 0), value);
      } catch (Throwable e) {
         Logger logger = LoggerFactory.loggerOf(scope);
         // The message is "encode: " followed by the value's string form.
         LoggerFactory.log("encode: " + value, e, logger, true);
         return null;
      }
   }
}

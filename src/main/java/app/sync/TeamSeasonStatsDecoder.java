/*
 * Parses a JSON string into TeamSeasonStatsSection data inside a coroutine whose receiver is a
 * CoroutineScope. invoke calls create, which builds a new instance holding codecSource, text and
 * the receiver, then runs invokeSuspend with Unit. The serializer matches the one TeamResources
 * encodes with, made nullable here. Decoding does not suspend.
 */
package app.sync;

import com.selterex.data.serialization.JsonSerializer;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TeamSeasonStatsDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final JsonSerializer codecSource;
   public final String text;

   public TeamSeasonStatsDecoder(JsonSerializer codecSource, String text, Continuation continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      TeamSeasonStatsDecoder container = new TeamSeasonStatsDecoder(this.codecSource, this.text, continuation);
      // The receiver is stored because the catch block reads its logger from it.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((TeamSeasonStatsDecoder)this.create((CoroutineScope)receiver, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Unit passes through; a failure result is rethrown before any decoding.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;

      try {
         // The nullable wrapper makes the input null decode to null without error, so a null
         // result can mean either null input or a failed decode.
         return this.codecSource.getJson()
            .decodeFromString(BuiltinSerializersKt.getNullable(new Zb.d_2(TeamSeasonStatsSection.Companion.serializer(), 0)), text);
      } catch (Throwable e) {
         // On failure the offending text is logged after "decode: " and null is returned, so no
         // exception reaches the caller.
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

package app.sync;

import androidx.glance.appwidget.protobuf.Z_2;
import app.config.AdConfigStore;
import app.logging.LoggerFactory;
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection;

import java.util.logging.Logger;

/**
 * Coroutine body that encodes value with a serializer built around TeamSeasonStatsSection, using
 * the codec from codecSource. A failed encode never propagates; it returns null.
 */
public final class TeamResources extends fa.j_2 implements oa.n_2 {
   public Object scope;
   public final AdConfigStore codecSource;
   public final Object value;

   public TeamResources(AdConfigStore codecSource, Object value, da.c_2 continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.value = value;
   }

   @Override
   public final da.c_2 create(Object receiver, da.c_2 continuation) {
      TeamResources container = new TeamResources(this.codecSource, this.value, continuation);
      // The receiver is kept as the scope because the failure path asks LoggerFactory for the
      // logger of that scope.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((TeamResources)this.create((Kb.y_2)receiver, (da.c_2)continuation)).invokeSuspend(Z9.A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object value = this.value;
      ea.a_2 coroutineSuspended = ea.a_2.COROUTINE_SUSPENDED;
      Z_2.g0(result);
      Kb.y_2 scope = (Kb.y_2)this.scope;

      try {
         return this.codecSource.getCodec().b(new Zb.d_2(TeamSeasonStatsSection.Companion.serializer(), 0), value);
      } catch (Throwable e) {
         Logger logger = LoggerFactory.loggerOf(scope);
         LoggerFactory.log("encode: " + value, e, logger, true);
         return null;
      }
   }
}

package app.sync;

import androidx.glance.appwidget.protobuf.Z_2;
import app.config.AdConfigStore;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection;

/**
 * Coroutine body that decodes text with a serializer built around TeamSeasonStatsSection, using
 * the codec from codecSource. A failed decode never propagates; it returns null.
 */
public final class TeamSeasonStatsDecoder extends fa.j_2 implements oa.n_2 {
   public Object scope;
   public final AdConfigStore codecSource;
   public final String text;

   public TeamSeasonStatsDecoder(AdConfigStore codecSource, String text, da.c_2 continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final da.c_2 create(Object receiver, da.c_2 continuation) {
      TeamSeasonStatsDecoder container = new TeamSeasonStatsDecoder(this.codecSource, this.text, continuation);
      // The receiver is kept as the scope because the failure path asks LoggerFactory for the
      // logger of that scope.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((TeamSeasonStatsDecoder)this.create((Kb.y_2)receiver, (da.c_2)continuation)).invokeSuspend(Z9.A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      ea.a_2 coroutineSuspended = ea.a_2.COROUTINE_SUSPENDED;
      Z_2.g0(result);
      Kb.y_2 scope = (Kb.y_2)this.scope;

      try {
         return this.codecSource.getCodec()
            .a(A4.g_2.I(new Zb.d_2(TeamSeasonStatsSection.Companion.serializer(), 0)), text);
      } catch (Throwable e) {
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

package app.sync;

import androidx.glance.appwidget.protobuf.Z_2;
import app.config.AdConfigStore;
import app.logging.LoggerFactory;
import app.util.LogHelper;
import com.selterex.domain.model.league.Week;

/**
 * Decodes text with a serializer built around Week, wrapped with 2 exactly as in WeekEncoder. The
 * two must change together, or stored weeks may not read back.
 */
public final class WeekDecoder extends fa.j_2 implements oa.n_2 {
   public Object scope;
   public final AdConfigStore codecSource;
   public final String text;

   public WeekDecoder(AdConfigStore codecSource, String text, da.c_2 continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.text = text;
   }

   @Override
   public final da.c_2 create(Object receiver, da.c_2 continuation) {
      WeekDecoder container = new WeekDecoder(this.codecSource, this.text, continuation);
      // The receiver is kept as the scope because the failure path asks LoggerFactory for the
      // logger of that scope.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((WeekDecoder)this.create((Kb.y_2)receiver, (da.c_2)continuation)).invokeSuspend(Z9.A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String text = this.text;
      ea.a_2 coroutineSuspended = ea.a_2.COROUTINE_SUSPENDED;
      Z_2.g0(result);
      Kb.y_2 scope = (Kb.y_2)this.scope;

      try {
         return this.codecSource.getCodec().a(new Zb.d_2(Week.Companion.serializer(), 2), text);
      } catch (Throwable e) {
         LogHelper.logFailure("decode: ", text, LoggerFactory.loggerOf(scope), e, true);
         return null;
      }
   }
}

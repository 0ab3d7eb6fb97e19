package app.sync;

import androidx.glance.appwidget.protobuf.Z_2;
import app.config.AdConfigStore;
import app.logging.LoggerFactory;
import com.selterex.domain.model.league.Week;

import java.util.logging.Logger;

/**
 * Encodes value with a serializer built around Week, wrapped with 2, using the codec from
 * codecSource. WeekDecoder builds the same wrapper, and the two must keep matching.
 */
public final class WeekEncoder extends fa.j_2 implements oa.n_2 {
   public Object scope;
   public final AdConfigStore codecSource;
   public final Object value;

   public WeekEncoder(AdConfigStore codecSource, Object value, da.c_2 continuation) {
      super(2, continuation);
      this.codecSource = codecSource;
      this.value = value;
   }

   @Override
   public final da.c_2 create(Object receiver, da.c_2 continuation) {
      WeekEncoder container = new WeekEncoder(this.codecSource, this.value, continuation);
      // The receiver is kept as the scope because the failure path asks LoggerFactory for the
      // logger of that scope.
      container.scope = receiver;
      return container;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      return ((WeekEncoder)this.create((Kb.y_2)receiver, (da.c_2)continuation)).invokeSuspend(Z9.A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object value = this.value;
      ea.a_2 coroutineSuspended = ea.a_2.COROUTINE_SUSPENDED;
      Z_2.g0(result);
      Kb.y_2 scope = (Kb.y_2)this.scope;

      try {
         return this.codecSource.getCodec().b(new Zb.d_2(Week.Companion.serializer(), 2), value);
      } catch (Throwable e) {
         Logger logger = LoggerFactory.loggerOf(scope);
         LoggerFactory.log("encode: " + value, e, logger, true);
         return null;
      }
   }
}

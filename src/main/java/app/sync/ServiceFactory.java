/*
 * Returns one value each time invoke is called, picked by the id given at construction. The values
 * are serializer objects, date-time formatters and values from static accessors of domain models.
 * Some ids build a new object on every call; others return a shared constant. The id is read on
 * each call, so a single instance always yields the same kind of value.
 */
package app.sync;

import app.navigation.screens.NavLambdas;
import com.selterex.domain.model.ads.AdConfiguration;
import com.selterex.domain.model.ads.Waterfalls;
import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.game.field.BaseballFieldInfo;
import com.selterex.domain.model.game.plays.baseball.BaseballPlay;
import com.selterex.domain.model.game.plays.baseball.BaseballPlaysStatus;
import com.selterex.domain.model.game.plays.baseball.BatSide;
import com.selterex.domain.model.game.plays.baseball.Inning;
import com.selterex.domain.model.game.plays.football.Drive;
import com.selterex.domain.model.league.Conference;
import com.selterex.domain.model.league.Division;
import com.selterex.domain.model.league.Week;
import com.selterex.domain.model.player.baseball.Batter;
import com.selterex.domain.model.player.baseball.Pitcher;
import com.selterex.domain.model.poll.PollContainer;

import java.time.format.DateTimeFormatter;

// Shared factory for lazily created values; the id selects which value is produced.
public final class ServiceFactory implements oa.a_2 {
   /**
    * This is the only state, and it is final, so the choice of value cannot change after
    * construction.
    */
   public final int id;

   public ServiceFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Any id outside 0 to 28, negative ids included, takes the default branch.
      switch (this.id) {
         case 0:
            // A new object is made on every call, built from Game's generated serializer and 0.
            result = new Zb.d_2(Game.$serializer.INSTANCE, 0);
            break;
         case 1:
            // Nests a Week-based object, built with 0, inside the outer one, which gets Zb.I_2.a
            // and 1.
            result = new Zb.D_2(Zb.I_2.a, new Zb.d_2(Week.$serializer.INSTANCE, 0), 1);
            break;
         case 2:
            result = Eb.o_2.c(
               new NavLambdas(
                  11
               )
            );
            break;
         case 3:
            // Id 3 never yields a value: every call throws, and the message says
            // LocalLifecycleOwner is missing.
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 4:
            // The T and Z are quoted literals, so Z is printed as the plain letter and no zone
            // offset is written or read.
            result = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
            break;
         case 5:
            // Returns the shared immutable ISO constant, unlike ids 4, 6 and 7, which build a new
            // formatter on every call.
            result = DateTimeFormatter.ISO_LOCAL_DATE;
            break;
         case 6:
            // Writes year, month and day as one run of digits with no separators.
            result = DateTimeFormatter.ofPattern("yyyyMMdd");
            break;
         case 7:
            result = DateTimeFormatter.ofPattern("yyyyMMddHHmms");
            break;
         case 8:
            result = AdConfiguration.a();
            break;
         case 9:
            result = Waterfalls.b();
            break;
         case 10:
            result = Waterfalls.d();
            break;
         case 11:
            result = Waterfalls.c();
            break;
         case 12:
            result = Waterfalls.a();
            break;
         case 13:
            result = BaseballFieldInfo.a();
            break;
         case 14: {
            X.y_2 compositionLocal = o2.a_2.a;
            // Id 14 always gives null, so a caller using this id has to allow for a null value.
            result = null;
            break;
         }
         case 15:
            result = BaseballPlay.a();
            break;
         case 16:
            result = BaseballPlay.b();
            break;
         case 17:
            result = BaseballPlay.c();
            break;
         case 18:
            result = BaseballPlaysStatus.a();
            break;
         case 19:
            result = BatSide.a();
            break;
         case 20:
            result = Inning.a();
            break;
         case 21:
            result = Drive.a();
            break;
         case 22:
            result = Conference.a();
            break;
         case 23:
            result = Division.a();
            break;
         case 24: {
            X.U0_2 compositionLocal = r4.s_2.a;
            result = r4.a_2.a;
            break;
         }
         case 25:
            result = r4.m_2.a;
            break;
         case 26:
            result = Batter.a();
            break;
         case 27:
            result = Batter.b();
            break;
         case 28:
            result = Pitcher.a();
            break;
         default:
            // The default also covers ids above 28 and below 0, so an unknown id quietly yields
            // PollContainer.a() instead of failing.
            result = PollContainer.a();
      }

      return result;
   }
}

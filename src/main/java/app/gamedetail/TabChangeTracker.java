/*
 * Reports tab changes on the game detail screen. Each GameTab it receives is compared with the
 * owner's selectedTab; when they differ, it records the new tab and sends a TAB_CHANGED event
 * whose "tab" entry names the tab. A null tab or a repeat of the current tab sends nothing.
 */
package app.gamedetail;

import analytics.AnalyticsEvents;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import app.logging.Tracker;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TabChangeTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read by invokeSuspend; it carries the tab into the coroutine body.
     */
    public Object tabValue;
    public final GameDetailViewModel owner;

    public TabChangeTracker(GameDetailViewModel gameDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = gameDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TabChangeTracker tabChangeTracker = new TabChangeTracker(this.owner, continuation);
        tabChangeTracker.tabValue = value;
        return tabChangeTracker;
    }

    @Override
    public final Object invoke(Object tab, Object continuation) {
        // The tab is cast to GameTab before being stored, so a value of any other type fails here
        // rather than in the body.
        return ((TabChangeTracker) create((GameTab) tab, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        GameTab gameTab = (GameTab) this.tabValue;
        if (gameTab != null) {
            GameDetailViewModel gameDetailViewModel = this.owner;
            // Reports the tab only when it differs from the last selected one.
            if (gameDetailViewModel.selectedTab != gameTab) {
                // selectedTab is updated before the name is looked up, so it changes even if the
                // switch below throws.
                gameDetailViewModel.selectedTab = gameTab;
                Tracker tracker = gameDetailViewModel.tracker;
                // Ordinal 0 keeps this default; for example, ordinal 3 gives "lineups" and ordinal
                // 7 gives "game_stats".
                String str = "matchup";
                switch (gameTab.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        str = "odds";
                        break;
                    case 2:
                        str = "injuries";
                        break;
                    case 3:
                        str = "lineups";
                        break;
                    case 4:
                        str = "plays";
                        break;
                    case 5:
                        str = "scores";
                        break;
                    case 6:
                        str = "penalties";
                        break;
                    case 7:
                        str = "game_stats";
                        break;
                    case 8:
                        str = "recap";
                        break;
                    default:
                        // Any ordinal above 8 ends here with NoWhenBranchMatchedException, and no
                        // event is sent.
                        throw new NoWhenBranchMatchedException();
                }
                // The tracker receives an immutable one-entry map built from the pair.
                tracker.track(AnalyticsEvents.TAB_CHANGED, MapsKt.mapOf(new Pair("tab", str)));
            }
        }
        return Unit.INSTANCE;
    }
}

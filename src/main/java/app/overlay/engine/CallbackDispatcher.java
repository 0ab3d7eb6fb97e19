/*
 * Deferred callback dispatch. An instance holds a type, a callback and an event, and invoke runs
 * the branch its type selects, casting both objects to the classes that branch expects. A type and
 * event that do not match throw ClassCastException only when invoke runs, not at construction.
 */
package app.overlay.engine;

import app.gamescores.BaseballScore;

import t8.ScoreEvent;

import app.news.NewsItem;

import app.home.feed.FeedItem;

import z8.Holder;
import z8.Wrapper;

import kotlin.Pair;

/**
 * Type selects the casts. Type 0 wraps callback and event in a Pair. Types 1 to 5 pass one event
 * field to the callback and return Z9.A_2.a.
 */
public final class CallbackDispatcher implements oa.a_2 {
    public final int type;
    public final Object callback;
    public final Object event;

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.callback = obj;
        this.event = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 does not call the callback; it passes the pair to L5.b_2.A and returns
                // that call's result.
                return L5.b_2.A(new Pair((v4.f_2) this.callback, (va.d_2) this.event));
            case 1:
                ((oa.k_2) this.callback).invoke(((BaseballScore) this.event).playDetailsId);
                return Z9.A_2.a;
            case 2:
                ((oa.k_2) this.callback).invoke((ScoreEvent) this.event);
                return Z9.A_2.a;
            case 3:
                ((oa.k_2) this.callback).invoke(((NewsItem) this.event).headline);
                return Z9.A_2.a;
            case 4:
                ((oa.k_2) this.callback).invoke(((FeedItem) this.event).count);
                return Z9.A_2.a;
            case 5:
                ((oa.k_2) this.callback).invoke(((Wrapper) this.event).detail);
                return Z9.A_2.a;
            // Every type other than 0 to 5 ends up here and passes Holder.info.
            default:
                ((oa.k_2) this.callback).invoke(((Holder) this.event).info);
                return Z9.A_2.a;
        }
    }
}

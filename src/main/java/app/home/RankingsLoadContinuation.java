/*
 * Suspension state for RefreshSource.loadRankings, saving an int count between steps. Resuming
 * stores the result, sets the sign bit of labelState and calls loadRankings with this
 * continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankingsLoadContinuation extends ContinuationImpl {
    public final RefreshSource repository;
    public Object result;
    public int count;
    public int labelState;

    public RankingsLoadContinuation(RefreshSource repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.loadRankings(this);
    }
}

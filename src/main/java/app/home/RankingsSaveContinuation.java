/*
 * Suspension state for RefreshSource.saveRankings, saving a key string between steps. Resuming
 * stores the result, sets the sign bit of labelState and calls saveRankings with this
 * continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RankingsSaveContinuation extends ContinuationImpl {
    public final RefreshSource repository;
    public Object result;
    public int labelState;
    public java.lang.String key;

    public RankingsSaveContinuation(RefreshSource repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.saveRankings(this);
    }
}

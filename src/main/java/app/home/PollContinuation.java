/*
 * Suspension state for RefreshSource.poll, saving a RefreshSource as current between steps.
 * Resuming stores the result, sets the sign bit of labelState and calls poll with this
 * continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public final RefreshSource repository;
    public Object result;
    public int labelState;
    public RefreshSource current;

    public PollContinuation(RefreshSource repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.poll(this);
    }
}

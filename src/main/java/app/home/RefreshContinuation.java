/*
 * Suspension state for the static Refresher.refresh, saving one object as first between steps.
 * Resuming stores the result, sets the sign bit of labelState and calls refresh with the
 * repository and itself.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final Refresher repository;
    public Object result;
    public int labelState;
    public Object first;

    public RefreshContinuation(Refresher repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return Refresher.refresh(this.repository, this);
    }
}

package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionReadContinuation extends ContinuationImpl {
    public final TipProvider repository;
    public Object result;
    public int labelState;
    public TipState session;

    public SessionReadContinuation(TipProvider repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        // Stores the resumed value and flags a resume so load continues with this same
        // continuation.
        return this.repository.load(this);
    }
}

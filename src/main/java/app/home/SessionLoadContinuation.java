package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {
    public final TipProvider repository;
    public Object result;
    public int labelState;
    public TipAction session;

    public SessionLoadContinuation(TipProvider repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        // Keeps the resumed value, flags a resume, and re-enters markTipShown with this
        // continuation and a null action.
        return TipProvider.Companion.markTipShown(this.repository, null, this);
    }
}

package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {
    public final TipProvider repository;
    public Object result;
    public int labelState;
    public TipAction session;

    public SessionLoadContinuation(TipProvider repository, ContinuationImpl completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        // Keeps the resumed value, flags a resume, and re-enters applyAction with this
        // continuation and a null argument.
        return TipProvider.applyAction(this.repository, null, this);
    }
}

/*
 * Continuation used when FilteredCollector.collectWith suspends: it keeps the resumed result and a
 * label, and on resumption calls collectWith again with itself.
 */
package app.gamedetail;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteredCollector owner;

    public DelegatingContinuation(FilteredCollector filteredCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering collectWith.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry; only this continuation carries the resumed
        // result and label.
        return this.owner.collectWith(null, this);
    }
}

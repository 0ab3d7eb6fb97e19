/*
 * Plays the same resumption role as DelegatingContinuation for FilteredCollector.collectWith: it
 * saves the resumed result, marks the label and calls collectWith again with itself.
 */
package app.gamedetail;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteredCollector owner;

    public WrappedContinuation(FilteredCollector filteredCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering collectWith.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument; the resumed state travels in this object.
        return this.owner.collectWith(null, this);
    }
}

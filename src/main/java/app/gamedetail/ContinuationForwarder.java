/*
 * A CachedFlow that collects its FlowSource's flow through a FilteredCollector, which wraps the
 * downstream collector together with the GameDetailViewModel target.
 */
package app.gamedetail;

import base.Unit;
import coroutines.Continuation;
import flow.CachedFlow;
import flow.FlowCollector;
import flow.FlowSource;
import intrinsics.CoroutineSuspended;

public final class ContinuationForwarder implements CachedFlow {
    public final int variant;
    public final FlowSource delegate;
    public final GameDetailViewModel target;

    public ContinuationForwarder(FlowSource flowSource, GameDetailViewModel target, int variant) {
        this.variant = variant;
        this.delegate = flowSource;
        this.target = target;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The variant is handed on to the FilteredCollector that wraps the downstream collector.
        switch (this.variant) {
            case 0: {
                Object result = this.delegate.flow.collect(new FilteredCollector(flowCollector, this.target, 0), continuation);
                // A COROUTINE_SUSPENDED result is passed up so the caller suspends too; any
                // completed result becomes Unit.
                return result == CoroutineSuspended.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Any variant other than 0, for example 2, gives the FilteredCollector variant 1.
            default: {
                Object result = this.delegate.flow.collect(new FilteredCollector(flowCollector, this.target, 1), continuation);
                return result == CoroutineSuspended.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}

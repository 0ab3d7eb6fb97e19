package app.gamedetail;

import androidx.glance.appwidget.protobuf.Z_2;
import base.Unit;
import concurrency.CoroutineScope;
import coroutines.Continuation;
import functions.BinaryAction;
import intrinsics.CoroutineSuspended;
import suspending.SuspendLambda;

/**
 * Suspend block that sets the view model's refreshing flag to true; it never suspends and never
 * resets the flag.
 */
public final class EnableFlagUpdater extends SuspendLambda implements BinaryAction {
    public final GameDetailViewModel owner;

    public EnableFlagUpdater(GameDetailViewModel gameDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = gameDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnableFlagUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableFlagUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        Z_2.g0(result);
        // Writes mutableRefreshing directly, with null as the first setValue argument as in the
        // other state writes here.
        this.owner.mutableRefreshing.setValue(null, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

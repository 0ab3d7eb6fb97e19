/*
 * Coroutine body that sets the owning GameDetailViewModel's mutableRefreshing to true and
 * completes at once without suspending. invoke builds a fresh instance for the given
 * CoroutineScope and runs it.
 */
package app.gamedetail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameDetailViewModel owner;

    public EnableFlagUpdater(GameDetailViewModel gameDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = gameDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not stored; a new instance needs only the owner.
        return new EnableFlagUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableFlagUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(result);
        // Writes mutableRefreshing directly.
        this.owner.mutableRefreshing.setValue(Boolean.TRUE);
        // Returning Unit rather than the suspension marker tells the caller the body has finished.
        return Unit.INSTANCE;
    }
}

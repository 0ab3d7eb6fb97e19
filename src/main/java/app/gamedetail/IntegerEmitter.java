/*
 * Coroutine body that reads one int from an IntSource, boxes it and hands it to the emit function,
 * then completes without suspending.
 */
package app.gamedetail;

import androidx.glance.appwidget.protobuf.Z_2;
import base.Unit;
import concurrency.CoroutineScope;
import coroutines.Continuation;
import functions.BinaryAction;
import functions.Function1;
import intrinsics.CoroutineSuspended;
import sources.IntSource;
import suspending.SuspendLambda;

public final class IntegerEmitter extends SuspendLambda implements BinaryAction {
    public final Function1 emit;
    public final IntSource source;

    public IntegerEmitter(Function1 emit, IntSource source, Continuation continuation) {
        super(2, continuation);
        this.emit = emit;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance shares the same emit function and source; the scope value is not stored.
        return new IntegerEmitter(this.emit, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast, so anything other than a CoroutineScope fails here with
        // a ClassCastException.
        return ((IntegerEmitter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        Z_2.g0(result);
        // source.read() is called once per run, so each invoke sends one value.
        this.emit.invoke(new Integer(this.source.read()));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that does its work in one pass without suspending. It gets the AdConfigStore's
 * json object, passes TipState's serializer and the held value to that object's b method, and
 * returns the outcome. Any Throwable is logged through Logs.logError with the prefix "encode: ",
 * the value and the scope's logger, and null is returned instead. create copies store and value
 * into a new instance bound to the given scope, and invoke chains create and invokeSuspend.
 */
package app.home;

import androidx.glance.appwidget.protobuf.Z_2;

import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logs;

import store.AdConfigStore;

public final class EncodeContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final AdConfigStore store;
    public final Object value;

    public EncodeContinuation(AdConfigStore store, Object value, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the captured store and value unchanged, so each run works on the same input and
        // only scope differs.
        EncodeContinuation continuation = new EncodeContinuation(this.store, this.value, completion);
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call, and invokeSuspend's result is returned directly
        // because the body has no suspension point.
        Object encoded = ((EncodeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return encoded;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z_2.g0(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            ac.c_2 json = this.store.json();
            Object data = json.b(TipState.Companion.serializer(), value);
            return data;
        } catch (Throwable e) {
            Logger logger = Logs.loggerFor(scope);
            Logs.logError("encode: " + value, e, logger, true);
            return null;
        }
    }
}

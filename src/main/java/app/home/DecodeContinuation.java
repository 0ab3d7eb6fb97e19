/*
 * Suspend lambda that does its work in one pass with no suspension point. It gets the
 * AdConfigStore's json object, passes TipState's serializer and the string value to that object's
 * a method, and returns the outcome. Any Throwable is logged with the prefix "decode: ", the value
 * and the scope's logger, and null is returned instead. create copies store and value into a fresh
 * instance bound to the given scope, and invoke runs create followed by invokeSuspend.
 */
package app.home;

import androidx.glance.appwidget.protobuf.Z_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

import logging.Logs;

import store.AdConfigStore;

import app.shared.Helpers;

public final class DecodeContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final AdConfigStore store;
    public final String value;

    public DecodeContinuation(AdConfigStore store, String value, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope object is stored so invokeSuspend can cast it to CoroutineScope and use it to
        // pick the logger.
        DecodeContinuation continuation = new DecodeContinuation(this.store, this.value, completion);
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance, so scope is never shared between runs; the body
        // returns directly because it never suspends.
        Object decoded = ((DecodeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return decoded;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String value = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z_2.g0(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        try {
            ac.c_2 json = this.store.json();
            // If json() returned null, this call throws NullPointerException, which the catch
            // below turns into a log entry and a null result.
            json.getClass();
            KSerializer serializer = TipState.Companion.serializer();
            Object decoded = json.a(serializer, value);
            return decoded;
        } catch (Throwable e) {
            Helpers.logWithValue("decode: ", value, Logs.loggerFor(scope), e, true);
            return null;
        }
    }
}

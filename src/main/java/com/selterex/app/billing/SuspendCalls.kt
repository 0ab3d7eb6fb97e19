/*
 * Wraps delay, withContext, flow emit, channel send and Play Billing's queryProductDetails so that
 * each takes the caller's Continuation as its last argument. All of them go through callSuspend.
 * It casts the suspend lambda to a one-argument function over Continuation and invokes it
 * directly, so the lambda runs on the caller's continuation and no new coroutine is launched.
 */
package com.selterex.app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// The suspend calls of this package's coroutine bodies in the form they call them by: the caller's
// frame passed last, COROUTINE_SUSPENDED or the result returned, the frame resumed later.

@Suppress("UNCHECKED_CAST")
internal fun <T> callSuspend(continuation: Continuation<*>, block: suspend () -> T): Any? =
    (block as (Continuation<T>) -> Any?).invoke(continuation as Continuation<T>)

/**
 * Calls kotlinx delay, which returns at once without suspending when timeMillis is zero or below.
 */
internal fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { kotlinx.coroutines.delay(timeMillis) }

/**
 * The block arrives as a plain two-argument function and is cast back to a suspend receiver lambda
 * before withContext runs it in context.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> withContext(
    context: CoroutineContext,
    block: Function2<CoroutineScope, Continuation<T>, Any?>,
    continuation: Continuation<*>
): Any? = callSuspend(continuation) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T) }

/**
 * Inside the lambda, emit resolves to FlowCollector's one-argument suspend member, not to this
 * wrapper.
 */
internal fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { emit(value) }

/**
 * Inside the lambda, send resolves to SendChannel's one-argument suspend member, not to this
 * wrapper.
 */
internal fun <T> SendChannel<T>.send(element: T, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { send(element) }

/**
 * The one-argument call inside resolves to the billing library's suspend extension, not to this
 * two-argument wrapper.
 */
internal fun BillingClient.queryProductDetails(params: QueryProductDetailsParams, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { queryProductDetails(params) }

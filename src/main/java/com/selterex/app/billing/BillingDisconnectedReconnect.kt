/*
 * Runs as a suspendable block that waits one second and then asks the billing client to connect
 * again. The label field records how far it has got: 0 means not started, and 1 means the delay
 * has suspended, so the next resume goes straight to the connect call. create makes a fresh copy
 * bound to a new completion, and invoke builds that copy and starts it with a successful Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BillingDisconnectedReconnect(
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the delay, 1 once the delay has suspended; any other value ends in
     * IllegalStateException.
     */
    internal var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> =
        BillingDisconnectedReconnect(client, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as BillingDisconnectedReconnect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Wait a second before trying to reconnect
                this.label = 1
                // Setting label to 1 before calling delay means that, when the delay resumes this
                // object, invokeSuspend enters branch 1 and skips the wait.
                if (delay(1000L, this) == coroutine_suspended) {
                    return coroutine_suspended
                }
                client.connectBillingClient()
                return Unit
            }

            1 -> {
                // Rethrows a failure carried in by the resume, so connectBillingClient is not
                // reached when the delay ended with an exception.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        client.connectBillingClient()
        return Unit
    }
}

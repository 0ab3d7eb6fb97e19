/*
 * Runs as a suspendable block that first loads subscription details on Dispatchers.IO through
 * SubscriptionDetailsQuery and only then calls queryPurchases on the billing client, so the two
 * steps always happen in that order. The label field is 0 before the switch to IO and 1 after the
 * IO block has suspended. A resume in state 1 falls through to the shared queryPurchases call
 * after the when block. invoke builds a fresh copy with create and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingSetupFinishedQuery(
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    internal var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> = BillingSetupFinishedQuery(client, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as BillingSetupFinishedQuery).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.label = 1
                // Query the subscription details off the main thread
                if (withContext(Dispatchers.IO, SubscriptionDetailsQuery(client, null), this) == coroutine_suspended) {
                    return coroutine_suspended
                }
                client.queryPurchases()
                return Unit
            }

            1 -> {
                // A failure from the IO block is rethrown here, and queryPurchases is then
                // skipped.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        client.queryPurchases()
        return Unit
    }
}

/*
 * Reacts to a purchases-updated callback inside a coroutine. When the response code is 0 and the
 * list is non-empty, it passes each purchase in turn to client.handlePurchase with false. Code 7
 * triggers a refresh of purchases. Any other outcome emits a converted error on client.errors and
 * then logs it. The label field marks the resume point: 1 is inside the purchase loop and 2 is
 * after the error emit. Values needed after a suspension are saved in L0 and L1 before each
 * suspending call and read back in the matching branch. L0 therefore holds the scope on the error
 * path but the client in the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.selterex.app.compose.screen.schedule.AdLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PurchasesUpdatedHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var L0: Any? = null
    internal var L1: Any? = null
    internal var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val anonymousClass = PurchasesUpdatedHandler(
            billingResult,
            purchases,
            client,
            completion as Continuation<Any?>
        )
        // The CoroutineScope receiver is parked in L0 so branch 0 can cast it back and use it for
        // the logger.
        anonymousClass.L0 = value
        return anonymousClass
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PurchasesUpdatedHandler).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        val coroutineScope: CoroutineScope
        val it: Iterator<Purchase>
        val billingClient: SelteRexBillingClient
        when (this.label) {
            0 -> {
                result.getOrThrow()
                coroutineScope = this.L0 as CoroutineScope
                val purchases = this.purchases
                // Code 0 with at least one purchase is the only case that reaches the loop; code 0
                // with a null or empty list also takes the error path below.
                if (this.billingResult.getResponseCode() != 0 || purchases == null || purchases.isEmpty()) {
                    // 7: the item is already owned, so refresh the purchases instead
                    if (this.billingResult.getResponseCode() == 7) {
                        this.client.queryPurchases()
                        return Unit
                    }
                    // The converted error is emitted before logging, so if emit suspends, the log
                    // line runs later in branch 2 instead of here.
                    val fromBillingResult = SelteRexBillingClient.fromBillingResult(
                        this.client,
                        this.billingResult
                    )
                    this.L0 = coroutineScope
                    this.label = 2
                    if (this.client.errors
                            .emit(fromBillingResult, this) == coroutine_suspended
                    ) {
                        return coroutine_suspended
                    }
                    val logger = AdLogger.logger(coroutineScope)
                    AdLogger.error(logger, "onPurchasesUpdated, error: ${(this.billingResult.getResponseCode())}, ${this.billingResult.getDebugMessage()}", true)
                    return Unit
                }
                billingClient = this.client
                it = purchases.iterator()
            }

            1 -> {
                // Restores the iterator and client saved before handlePurchase suspended, then
                // continues the while loop with the next purchase.
                it = this.L1 as Iterator<Purchase>
                billingClient = this.L0 as SelteRexBillingClient
                result.getOrThrow()
            }

            2 -> {
                // Resumes the error path after emit: the scope saved in L0 is read back only to
                // build the logger for the same message that branch 0 writes.
                coroutineScope = this.L0 as CoroutineScope
                result.getOrThrow()
                val logger = AdLogger.logger(coroutineScope)
                AdLogger.error(logger, "onPurchasesUpdated, error: ${(this.billingResult.getResponseCode())}, ${this.billingResult.getDebugMessage()}", true)
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Purchases are handled in list order, and the next one starts only after handlePurchase
        // for the current one has returned or resumed. L0 and L1 are refreshed on every pass
        // because this same object is reused as the continuation.
        while (it.hasNext()) {
            val purchase = it.next()
            this.L0 = billingClient
            this.L1 = it
            this.label = 1
            if (billingClient.handlePurchase(
                    purchase,
                    false,
                    this
                ) === coroutine_suspended
            ) {
                return coroutine_suspended
            }
        }
        return Unit
    }
}

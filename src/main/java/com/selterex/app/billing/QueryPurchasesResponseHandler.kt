/*
 * Processes the result of a purchases query inside a coroutine along one of three routes. A
 * non-zero response code emits the converted error on client.errors and logs it. A non-empty list
 * sends each purchase to client.handlePurchase with true. An empty list restores purchases from
 * the repository and then emits PurchaseFailure(NoPurchases). The label field names the resume
 * point: 1 after restorePurchases, 2 after the NoPurchases emit, 3 inside the purchase loop and 4
 * after the error emit. create places the CoroutineScope receiver in L0 before the block starts,
 * and L0 and L1 later carry the scope, client or iterator across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.data.repository.PurchaseDataRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class QueryPurchasesResponseHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>,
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
        val anonymousClass = QueryPurchasesResponseHandler(
            billingResult,
            purchases,
            client,
            completion as Continuation<Any?>
        )
        // Keeping the receiver in L0 lets branch 0 cast it back to a CoroutineScope for logging.
        anonymousClass.L0 = value
        return anonymousClass
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as QueryPurchasesResponseHandler).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        val c: SelteRexBillingClient
        val iterator: Iterator<Purchase>
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val coroutineScope = this.L0 as CoroutineScope
                val logger = AdLogger.logger(coroutineScope)
                // This debug line runs on every route, including errors, before the response code
                // is checked.
                AdLogger.debug(
                    logger,
                    "onQueryPurchasesResponse, billingResult: ${this.billingResult.getResponseCode()}, ${this.purchases}"
                )
                // Only code 0 counts as success; any other value takes the error route, whatever
                // the list holds.
                if (this.billingResult.getResponseCode() != 0) {
                    val errors = client.errors
                    val fromBillingResult = SelteRexBillingClient.fromBillingResult(
                        client,
                        this.billingResult
                    )
                    this.L0 = coroutineScope
                    this.label = 4
                    if (errors.emit(
                            fromBillingResult,
                            this
                        ) == coroutine_suspended
                    ) {
                        return coroutine_suspended
                    }
                    val logger2 = AdLogger.logger(coroutineScope)
                    AdLogger.error(logger2, "onQueryPurchasesResponse, error: ${(this.billingResult.getResponseCode())}, ${this.billingResult.getDebugMessage()}", true)
                    return Unit
                } else if (this.purchases.isNotEmpty()) {
                    c = client
                    iterator = this.purchases.iterator()
                } else {
                    // Nothing to handle: restore the stored purchases and report that none were found
                    val purchaseDataRepository = client.purchaseRepository as PurchaseDataRepository
                    // With label 1, a restore that suspends resumes in branch 1, which performs
                    // the same NoPurchases emit, so the failure is reported whether or not the
                    // restore suspended.
                    this.label = 1
                    if (purchaseDataRepository.restorePurchases(this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                    val errors2 = client.errors
                    val purchaseFailure = PurchaseFailure(PurchaseError.NoPurchases)
                    this.label = 2
                    if (errors2.emit(
                            purchaseFailure,
                            this
                        ) === coroutine_suspended
                    ) {
                        return coroutine_suspended
                    }
                    return Unit
                }
            }

            1 -> {
                // A failed restore is rethrown here, and NoPurchases is then not emitted.
                result.getOrThrow()
                val errors2 = client.errors
                val purchaseFailure = PurchaseFailure(PurchaseError.NoPurchases)
                this.label = 2
                if (errors2.emit(
                        purchaseFailure,
                        this
                    ) === coroutine_suspended
                ) {
                    return coroutine_suspended
                }
                return Unit
            }

            2 -> {
                // Nothing is left after the NoPurchases emit, so resuming here only rethrows a
                // possible failure and ends.
                result.getOrThrow()
                return Unit
            }

            3 -> {
                // Picks the saved iterator and client back up and continues the loop after the
                // purchase that suspended.
                iterator = this.L1 as Iterator<Purchase>
                c = this.L0 as SelteRexBillingClient
                result.getOrThrow()
            }

            4 -> {
                // The error route writes its log line only after emit has resumed, so the log
                // always follows the emit.
                val coroutineScope = this.L0 as CoroutineScope
                result.getOrThrow()
                AdLogger.error(
                    AdLogger.logger(coroutineScope),
                    "onQueryPurchasesResponse, error: ${(this.billingResult.getResponseCode())}, ${this.billingResult.getDebugMessage()}",
                    true
                )
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Purchases are handled one at a time. If one handlePurchase fails, its exception leaves
        // this method, directly or through branch 3, and the remaining purchases are skipped.
        while (iterator.hasNext()) {
            val purchase = iterator.next()
            this.L0 = c
            this.L1 = iterator
            this.label = 3
            if (c.handlePurchase(
                    purchase,
                    true,
                    this
                ) === coroutine_suspended
            ) {
                return coroutine_suspended
            }
        }
        return Unit
    }
}

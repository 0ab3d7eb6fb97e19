/*
 * Looks up the subscription product named by client.productId through the billing library's
 * queryProductDetails and sends each matching ProductDetails to client.productDetailsChannel. It
 * runs as a resumable block: label 0 builds the request, 1 resumes with the query result, and 2
 * resumes after a channel send that had to wait. Before each suspension the scope, client and
 * iterator are stored in L0, L1 and L2, so the loop carries on from the same product after
 * resuming. BillingSetupFinishedQuery runs it on Dispatchers.IO and calls queryPurchases only
 * after it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.selterex.app.compose.screen.schedule.AdLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionDetailsQuery(
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var L0: Any? = null
    internal var L1: Any? = null
    internal var L2: Any? = null
    internal var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val anonymousClass = SubscriptionDetailsQuery(client, completion as Continuation<Any?>)
        anonymousClass.L0 = value
        return anonymousClass
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SubscriptionDetailsQuery).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // queryResult is filled in branches 0 and 1, while productDetailsIterator is non-null only
        // on entry through branch 2; the null check below uses that to choose between starting a
        // pass over the list and continuing one.
        var queryResult: Any? = null
        var productDetailsIterator: Iterator<ProductDetails>? = null
        var productDetailsClient: SelteRexBillingClient = this.client
        val coroutineScope: CoroutineScope
        when (this.label) {
            0 -> {
                result.getOrThrow()
                coroutineScope = this.L0 as CoroutineScope
                // A null productId stops the block with IllegalArgumentException before any query
                // is made.
                val productId = this.client.productId
                    ?: throw IllegalArgumentException("Product id must be provided.")
                // The request holds a single product of type subs, so only subscription details
                // are asked for.
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder().setProductId(
                                productId
                            ).setProductType("subs").build()
                        )
                    )
                    .build()
                val billingClient = this.client.billingClient
                this.L0 = coroutineScope
                this.label = 1
                // queryProductDetails either returns the result at once or returns the suspend
                // marker and later resumes this object in branch 1 with the result.
                queryResult = billingClient.queryProductDetails(params, this)
                if (queryResult == coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            1 -> {
                coroutineScope = this.L0 as CoroutineScope
                queryResult = result.getOrThrow()
            }

            2 -> {
                productDetailsIterator = this.L2 as Iterator<ProductDetails>
                productDetailsClient = this.L1 as SelteRexBillingClient
                coroutineScope = this.L0 as CoroutineScope
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (productDetailsIterator == null) {
            // A null productDetailsList ends the block without sending anything.
            val productDetailsList = (queryResult as ProductDetailsResult).productDetailsList
                ?: return Unit
            productDetailsIterator = productDetailsList.iterator()
        }
        while (productDetailsIterator.hasNext()) {
            val productDetails = productDetailsIterator.next()
            val logger = AdLogger.logger(coroutineScope)
            AdLogger.debug(logger, "productDetails: $productDetails")
            // Only entries whose id equals client.productId are sent; every other entry is only
            // logged. For example, a result with three products, one of them carrying the
            // configured id, leads to one send.
            if (productDetails.productId == productDetailsClient.productId) {
                val channel = productDetailsClient.productDetailsChannel
                this.L0 = coroutineScope
                this.L1 = productDetailsClient
                this.L2 = productDetailsIterator
                this.label = 2
                // send can suspend when the channel cannot take the item yet; label 2 makes the
                // resume continue the loop with the saved iterator.
                if (channel.send(
                        productDetails,
                        this
                    ) === coroutine_suspended
                ) {
                    return coroutine_suspended
                }
            }
        }
        return Unit
    }
}

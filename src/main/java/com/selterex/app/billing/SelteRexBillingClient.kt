/*
 * Connects to Play Billing, keeps the subscription's product details in a state flow, and hands
 * the setup, disconnect, purchase-update and purchases-query callbacks to coroutines launched on
 * scope. A purchase then goes through handlePurchase, which asks verifyPurchase for the server's
 * answer and, on true, sets activePurchase and acknowledges the purchase. The callback given to
 * PurchaseRepository writes adsRemoved. handlePurchase and verifyPurchase take an explicit
 * Continuation and keep their step in a frame's label. They return COROUTINE_SUSPENDED when the
 * inner call suspends, and finish when that frame enters them again. Billing failures and
 * unverified purchases are reported on errors.
 */
package com.selterex.app.billing

import android.app.Activity
import android.content.Context
import app.core.AppInfo
import app.data.SettingsDataSource
import app.sync.PurchaseApi
import app.sync.PurchaseRepository
import app.sync.verifyPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.selterex.app.compose.screen.schedule.AdLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The Play Billing connection for the remove-ads subscription [productId]: it connects (again a
 * second after a disconnect), loads the subscription's details, queries the owned purchases and
 * hands each purchase to the server for verification. Ads are removed ([adsRemoved]) only when the
 * server confirms a purchase; a failed or missing connection leaves them on.
 */
class SelteRexBillingClient(
    context: Context,
    val productId: String?,
    val purchaseRepository: Any,
    purchaseApi: PurchaseApi,
    preferences: SettingsDataSource,
    private val appInfo: AppInfo,
    private val scope: CoroutineScope,
) : PurchasesUpdatedListener, BillingClientStateListener, billing.BillingRepository {
    /**
     * Built with this object as its purchases listener, so every purchase update arrives at
     * onPurchasesUpdated; pending purchases are enabled for one-time products.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    val connection get() = billingClient

    /**
     * There is no replay, so a failure emitted while nobody collects is lost. With collectors, up
     * to 16 undelivered failures wait in the buffer; past that, tryEmit returns false and drops
     * the new one.
     */
    val errors = MutableSharedFlow<PurchaseFailure>(extraBufferCapacity = 16)
    /**
     * Unbounded, so send never suspends; the collector launched in init copies each item into
     * productDetails in order, the latest one winning.
     */
    val productDetailsChannel = Channel<ProductDetails>(Channel.UNLIMITED)
    override val productDetails = MutableStateFlow<ProductDetails?>(null)
    /**
     * Written only by handlePurchase, with a purchase the server verified; null until then.
     */
    val activePurchase = MutableStateFlow<Purchase?>(null)

    /** True once the server has verified a purchase, here or on an earlier run. */
    val adsRemoved = MutableStateFlow(preferences.loadAdsRemoved() == true)

    /**
     * The callback writes the verification outcome straight into adsRemoved, so a false result
     * clears the flag again even after an earlier true.
     */
    private val purchases = PurchaseRepository(purchaseApi, preferences) { verified -> adsRemoved.value = verified }

    init {
        // This collector runs as long as scope does, since this class never closes the channel.
        scope.launch { for (details in productDetailsChannel) productDetails.value = details }
        // Connecting starts at construction; the setup result comes back through
        // onBillingSetupFinished.
        connectBillingClient()
    }

    fun connectBillingClient() {
        // Only a client that is not ready is asked to connect; the outcome arrives at
        // onBillingSetupFinished or onBillingServiceDisconnected.
        if (!billingClient.isReady) billingClient.startConnection(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AdLogger.debug(AdLogger.logger(this), "onBillingSetupFinished: ${billingResult.responseCode}, ${billingResult.debugMessage}")
        // Only OK starts the follow-up coroutine; any other response code becomes a
        // PurchaseError.Billing on errors, carrying the code and debug message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The body object is cast to a suspend receiver lambda and launched on scope, so the
            // callback itself returns at once.
            scope.launch(block = BillingSetupFinishedQuery(this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            errors.tryEmit(fromBillingResult(this, billingResult))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBillingServiceDisconnected() {
        // The reconnect work runs in a coroutine on scope rather than inside the callback.
        scope.launch(block = BillingDisconnectedReconnect(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The result and the possibly null purchase list are passed unchanged to the handler
        // launched on scope.
        scope.launch(block = PurchasesUpdatedHandler(billingResult, purchases, this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun queryPurchases() {
        // Only subscriptions are queried, matching the single subscription product.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            scope.launch(block = QueryPurchasesResponseHandler(billingResult, purchases, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Restore from settings: the owned purchases are queried and verified again. */
    fun restorePurchases() = queryPurchases()

    /** Opens Play's purchase sheet for the subscription's first offer; null without product details. */
    fun launchPurchase(activity: Activity): BillingResult? {
        val details = productDetails.value
        // Only the first offer's token is used; a product with no subscription offers is treated
        // like missing details.
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (details == null || offerToken == null) {
            AdLogger.error(AdLogger.logger(this), "Start Purchase: Error, skuDetails are null", true)
            return null
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build()
        // Returns only whether the sheet could be launched; the purchase itself arrives later
        // through onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Verifies a bought ([restored] false) or owned ([restored] true) purchase with the server; a
     * verified one becomes [activePurchase] and is acknowledged. A pending purchase waits for its
     * next update. Called in the continuation form of this package's coroutine bodies.
     */
    @Suppress("UNCHECKED_CAST")
    fun handlePurchase(purchase: Purchase?, restored: Boolean, continuation: Continuation<*>): Any? {
        // When the frame enters again, its label has the sign bit set; clearing the bit reuses the
        // frame at its saved step. Any other continuation, such as the caller's, is wrapped in a
        // new frame that starts at step 0.
        val frame = if (continuation is HandlePurchaseContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            HandlePurchaseContinuation(this, continuation as Continuation<Any?>)
        }
        val verified: Any?
        when (frame.label) {
            0 -> {
                // A null purchase or any state other than PURCHASED, pending included, finishes
                // with Unit without asking the server or emitting an error.
                if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return Unit
                // The arguments are saved in the frame and the label is set to 1 before the call,
                // because after a suspension this method is entered again with only the frame.
                frame.L0 = purchase
                frame.Z0 = restored
                frame.label = 1
                verified = verifyPurchase(purchase, frame)
                if (verified === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // On resumption the stored result is unwrapped, and any failure from verification is
            // rethrown here.
            1 -> verified = (frame.result as Result<Any?>).getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val handled = frame.L0 as Purchase
        AdLogger.debug(AdLogger.logger(this), "handlePurchase, restored: ${frame.Z0}, verified: $verified")
        // Only a Boolean true counts; false or any other value emits NotVerified.
        if (verified == true) {
            activePurchase.value = handled
            // An already acknowledged purchase is not acknowledged again. The acknowledgement's
            // response code is only logged, so its failure never reaches errors.
            if (!handled.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(handled.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    AdLogger.debug(AdLogger.logger(this), "acknowledgePurchase: ${result.responseCode}")
                }
            }
        } else {
            errors.tryEmit(PurchaseFailure(PurchaseError.NotVerified))
        }
        return Unit
    }

    /** True only when the server confirms [purchase]; an unreachable server counts as not verified. */
    @Suppress("UNCHECKED_CAST")
    fun verifyPurchase(purchase: Purchase?, continuation: Continuation<*>): Any? {
        // Same frame reuse as in handlePurchase: a set sign bit marks re-entry, and anything else
        // gets a fresh frame at step 0.
        val frame = if (continuation is VerifyPurchaseContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            VerifyPurchaseContinuation(this, continuation as Continuation<Any?>)
        }
        val verified: Any?
        when (frame.label) {
            0 -> {
                // A null purchase throws here; handlePurchase passes only a non-null, PURCHASED
                // one.
                val bought = purchase!!
                frame.L0 = bought
                frame.label = 1
                // callSuspend runs the server call with this frame as its continuation, so a
                // suspension returns COROUTINE_SUSPENDED and the value later arrives at step 1.
                verified = callSuspend(frame) {
                    // The purchase's first product id is sent, falling back to productId; a null
                    // orderId is sent as an empty string.
                    scope.verifyPurchase(
                        purchases,
                        appInfo.packageName,
                        bought.products.firstOrNull() ?: productId.orEmpty(),
                        bought.purchaseToken,
                        appInfo.app,
                        bought.orderId.orEmpty(),
                    )
                }
                if (verified === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> verified = (frame.result as Result<Any?>).getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a result equal to true gives true, so null or a non-Boolean result counts as not
        // verified.
        return verified == true
    }

    companion object {
        /**
         * Copies the response code and debug message into a PurchaseError.Billing.
         */
        @Suppress("UNUSED_PARAMETER")
        fun fromBillingResult(client: SelteRexBillingClient, billingResult: BillingResult) =
            PurchaseFailure(PurchaseError.Billing(billingResult.responseCode, billingResult.debugMessage))
    }
}

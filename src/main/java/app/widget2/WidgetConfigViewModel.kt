package app.widget2

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Tracker
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.selterex.app.billing.SelteRexBillingClient
import com.selterex.app.compose.screen.schedule.AdLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the remove-ads sheet shows: the subscription's price (null until Play answers) and whether ads are removed. */
data class RemoveAdsState(val price: String?, val adsRemoved: Boolean, val purchaseInProgress: Boolean)

/**
 * The remove-ads sheet's view model (Route.Sheet.RemoveAds): the subscription's price and paid
 * state from [billingManager], buying it, and restoring it from settings.
 */
class WidgetConfigViewModel(
    val billingManager: SelteRexBillingClient,
    val analytics: Tracker,
) : ViewModel() {
    var purchaseJob: Job? = null
    var restoreJob: Job? = null
    val purchaseInProgress = MutableStateFlow(false)

    val billingClient get() = billingManager
    val tracker get() = analytics

    val state: StateFlow<RemoveAdsState> =
        combine(billingManager.productDetails, billingManager.adsRemoved, purchaseInProgress) { details, removed, buying ->
            RemoveAdsState(details?.price(), removed, buying)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RemoveAdsState(null, billingManager.adsRemoved.value, false))

    /** Starts Play's purchase flow once; the flow task waits for its outcome. */
    fun purchase(activity: Activity) {
        if (purchaseJob != null) return
        purchaseInProgress.value = true
        purchaseJob = viewModelScope.launch(block = PurchaseFlowTask(this, null))
        val result = billingManager.launchPurchase(activity)
        if (result?.responseCode != BillingResponseCode.OK) {
            AdLogger.error(AdLogger.logger(billingManager), "Purchasing, startRemoveAdsPurchase response: ${result?.responseCode}", true)
            purchaseJob?.cancel()
            purchaseJob = null
            purchaseInProgress.value = false
        }
        analytics.logEvent("remove_ads")
    }

    /** Waits until the restore has verified a purchase or failed. */
    suspend fun restoreSubscription() {
        outcome()
        restoreJob = null
    }

    internal suspend fun outcome() {
        merge(billingManager.adsRemoved.filter { it }, billingManager.errors).first()
    }
}

/** Waits for the purchase started by [WidgetConfigViewModel.purchase] to be verified or to fail. */
class PurchaseFlowTask(
    private val viewModel: WidgetConfigViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.outcome()
        viewModel.purchaseInProgress.value = false
        viewModel.purchaseJob = null
    }
}

/** The price of the subscription's first offer, last pricing phase (after any trial). */
private fun ProductDetails.price(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice

typealias RemoveAdsViewModel = WidgetConfigViewModel
typealias Widget2ViewModel = WidgetConfigViewModel

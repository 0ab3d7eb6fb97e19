/*
 * Drives the billing client without a Play Store: purchases are injected through
 * onPurchasesUpdated with an OK result. The backend's paidPurchaseTokens decides which tokens the
 * server verifies. Assertions read the client's adsRemoved, activePurchase and errors, and
 * isAdFree on SettingsViewModel.
 */
package com.selterex.app.billing

import app.di.appComponent
import app.home.SettingsViewModel
import backend.BackendRule
import backend.BackendServer
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The remove-ads subscription against Play Billing (no Play Store here) and the replacement backend's purchase check. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsBillingTest {
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    private val component = appComponent()
    /**
     * Field initializers run when the instance is built, before BackendRule sets backend.url.
     * Being lazy, the client and view model are created only in the test body, after the rule has
     * set it.
     */
    private val client by lazy { component.billingClientProvider.get() }
    private val appConfig by lazy { component.appConfig.get() as SettingsViewModel }

    private fun purchase(token: String) = Purchase(
        """{"orderId":"GPA.1","productId":"remove_ads","purchaseState":0,"purchaseToken":"$token","acknowledged":true}""",
        "signature",
    )

    private fun bought(purchase: Purchase) =
        client.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))

    @Test
    fun withNoPlayStoreTheAppIsNotPaidAndShowsAds() = runBlocking {
        ShadowLooper.idleMainLooper()
        // With no Play Store the connection never becomes ready, and nothing is marked paid.
        assertFalse(client.billingClient.isReady)
        assertFalse(client.adsRemoved.value)
        assertNull(client.activePurchase.value)
        assertFalse(appConfig.isAdFree())
    }

    @Test
    fun aPurchaseTheServerVerifiesRemovesTheAds() = runBlocking {
        backend.paidPurchaseTokens += "token-paid"
        bought(purchase("token-paid"))

        // Waits up to 10 s for the first non-null purchase and checks that it carries the verified
        // token.
        assertEquals("token-paid", withTimeout(10_000) { client.activePurchase.first { it != null } }?.purchaseToken)
        assertTrue(client.adsRemoved.value)
        assertTrue(appConfig.isAdFree())
    }

    @Test
    fun aPurchaseTheServerDoesNotVerifyOrCannotBeAskedKeepsTheAds() = runBlocking {
        // UNDISPATCHED starts collecting errors at once, before the purchase is handed over, so
        // the failure it reports is not emitted ahead of the collector.
        val refused = async(start = CoroutineStart.UNDISPATCHED) { client.errors.first() }
        bought(purchase("token-unknown"))
        assertEquals(PurchaseFailure(PurchaseError.NotVerified), withTimeout(10_000) { refused.await() })

        backend.paidPurchaseTokens += "token-paid"
        // The token is now paid but the server is stopped: a purchase that cannot be checked must
        // also give NotVerified. The longer 20 s timeout allows for the failed connection.
        backend.stop()
        val unreachable = async(start = CoroutineStart.UNDISPATCHED) { client.errors.first() }
        bought(purchase("token-paid"))
        assertEquals(PurchaseFailure(PurchaseError.NotVerified), withTimeout(20_000) { unreachable.await() })

        // Neither purchase, refused or unchecked, left the ads removed.
        assertFalse(client.adsRemoved.value)
        assertNull(client.activePurchase.value)
        assertFalse(appConfig.isAdFree())
    }
}

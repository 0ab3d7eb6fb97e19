/*
 * Builds a subscription's ProductDetails from a JSON string through its private one-string
 * constructor. It sends the details into the billing client's productDetailsChannel and waits
 * until productDetails emits a non-null value, so the view model already holds them when Z_2.n is
 * composed with it. The assertions then read the formatted price, the unpaid status line and an
 * enabled Subscribe button.
 */
package app.widget2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.glance.appwidget.protobuf.Z_2
import app.di.appComponent
import app.logging.Tracker
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComponentActivityRule

/** The remove-ads sheet as SheetContent draws it, with the subscription's details as Play would send them. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsSheetTest {
    /**
     * Order 0 wraps order 1, so the host activity is in place before the compose rule starts and
     * is finished after it.
     */
    @get:Rule(order = 0)
    val hostActivity = ComponentActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * The JSON has one yearly offer with one pricing phase: 2990000 micros is 2.99 USD, and its
     * formattedPrice "$2.99" is the text the price assertion expects.
     */
    private val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
        """{"productId":"remove_ads","type":"subs","title":"Remove ads","name":"Remove ads","description":"","skuDetailsToken":"t",
           "subscriptionOfferDetails":[{"basePlanId":"yearly","offerIdToken":"offer","offerTags":[],"pricingPhases":[
           {"priceAmountMicros":2990000,"priceCurrencyCode":"USD","formattedPrice":"$2.99","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
    )

    @Test
    fun theSheetShowsThePriceAndTheUnpaidState() {
        val component = appComponent()
        val client = component.billingClientProvider.get()
        val viewModel = WidgetConfigViewModel(client, component.tracker.get() as Tracker)
        runBlocking {
            client.productDetailsChannel.send(details)
            // The 5 000 ms timeout fails the test rather than hanging it if the client never
            // publishes the details.
            withTimeout(5_000) { client.productDetails.first { it != null } }
        }

        compose.setContent { Z_2.n(viewModel, {}, currentComposer, 0) }

        compose.onNodeWithText("Subscription: $2.99").assertIsDisplayed()
        compose.onNodeWithText("Not subscribed: ads are shown").assertIsDisplayed()
        compose.onNodeWithText("Subscribe").assertIsEnabled()
    }
}

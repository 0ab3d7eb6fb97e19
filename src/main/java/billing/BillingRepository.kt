package billing

import kotlinx.coroutines.flow.StateFlow

/** What the settings read of the Play Billing client: the remove-ads product, null until queried. */
interface BillingRepository {
    val productDetails: StateFlow<Any?>
}

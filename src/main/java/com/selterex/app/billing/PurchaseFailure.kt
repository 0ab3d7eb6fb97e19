package com.selterex.app.billing

/** Why a purchase, a purchases query or a verification came to nothing; sent on the client's errors. */
data class PurchaseFailure(val error: PurchaseError)

sealed class PurchaseError {
    /** Play Billing answered with [responseCode] (a BillingResponseCode). */
    data class Billing(val responseCode: Int, val debugMessage: String) : PurchaseError()

    /** The store holds no purchase of the subscription. */
    data object NoPurchases : PurchaseError()

    /** The server did not confirm the purchase, or could not be asked. */
    data object NotVerified : PurchaseError()
}

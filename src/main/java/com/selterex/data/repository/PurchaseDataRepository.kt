package com.selterex.data.repository

import kotlin.coroutines.Continuation

/**
 * Takes no dependencies and holds no state.
 */
class PurchaseDataRepository() {
    /**
     * No purchase is kept here, so there is nothing to restore and it completes at once. It has
     * the continuation form in which QueryPurchasesResponseHandler calls it.
     */
    fun restorePurchases(completion: Continuation<Unit>): Any? = Unit
}

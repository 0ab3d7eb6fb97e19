package app.sync

import com.selterex.network.service.PurchaseNetworkService
import com.selterex.network.service.verifyPurchase

/** Purchases checked with the backend: a paid answer is kept in [preferences] and told to [purchaseListener]. */
class PurchaseRepository(val apiService: PurchaseApi, val preferences: PurchasePreferences, val purchaseListener: PurchaseListener)

/** The backend's purchase check in the order verifyPurchase passes it; the order id goes as the debug id. */
class PurchaseApi(private val service: PurchaseNetworkService, private val leagueId: Int) {
    suspend fun verifyPurchase(packageName: String, productId: String, purchaseToken: String, orderId: String) =
        service.verifyPurchase(purchaseToken, packageName, productId, orderId, leagueId)
}

interface PurchasePreferences {
    suspend fun setPurchased(purchased: Boolean)
}

fun interface PurchaseListener {
    fun onPurchaseVerified(verified: Boolean)
}

/*
 * Verifies a purchase with the server, and only a true result is stored in preferences and
 * reported to the purchase listener.
 */
package app.sync

import com.selterex.domain.model.app.App
import kotlinx.coroutines.CoroutineScope
import log.LoggerFactory
import logging.TraceLevel

internal suspend fun CoroutineScope.verifyPurchase(
    repository: PurchaseRepository,
    packageName: String,
    productId: String,
    purchaseToken: String,
    app: App,
    orderId: String,
): Boolean? {
    // Because runCatching is inline, the return inside exits verifyPurchase directly with true,
    // false or the API's null, and the final return null is reached only after a thrown error.
    runCatching {
        val verified = repository.apiService.verifyPurchase(packageName, productId, purchaseToken, orderId)

        if (verified != null && verified) {
            repository.preferences.setPurchased(verified)
            repository.purchaseListener.onPurchaseVerified(verified)
        }

        return verified
    }.onFailure {
        LoggerFactory.getLogger(this).log(TraceLevel.ERROR, "PurchaseRepository, verifyPurchase error", it)
    }
    return null
}

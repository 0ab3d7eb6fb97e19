/*
 * Verifies a purchase with the server: true if confirmed, false if the body is missing or
 * unsuccessful, null for an HTTP error status.
 */
package com.selterex.network.service

suspend fun PurchaseNetworkService.verifyPurchase(
    token: String,
    packageName: String,
    subscriptionId: String,
    debugId: String,
    leagueId: Int
) = api.verifyPurchase(
    purchaseToken = token,
    packageName = packageName,
    products = subscriptionId,
    debugId = debugId,
    priceCode = leagueId
).let { response ->
    if (response.isSuccessful) response.body()?.success == true else null
}

package com.selterex.data.repository

/**
 * Takes no dependencies and holds no state.
 */
class PurchaseDataRepository() {
}

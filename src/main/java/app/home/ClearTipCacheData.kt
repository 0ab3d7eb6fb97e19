/*
 * Casts the repository's data source to ConfigDataSource and clears its tip cache on that source's
 * dispatcher.
 */
package app.home

import app.data.ConfigDataSource
import app.data.clearTipCache
import kotlinx.coroutines.withContext

suspend fun clearTipCacheData(store: ConfigRepository) {
    val source = store.dataSource as ConfigDataSource
    withContext(source.dispatcher) {
        clearTipCache(source)
    }
}

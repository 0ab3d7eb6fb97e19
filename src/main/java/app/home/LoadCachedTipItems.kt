/*
 * Loads cached tips on the config data source's dispatcher and returns them untyped, possibly
 * null.
 */
package app.home

import app.data.ConfigDataSource
import app.data.loadCachedTips
import kotlinx.coroutines.withContext

suspend fun loadCachedTipItems(store: ConfigRepository): Any? {
    val source = store.dataSource as ConfigDataSource
    return withContext(source.dispatcher) {
        loadCachedTips(source)
    }
}

/*
 * Sets refreshRequested before refreshing the config data source on that source's dispatcher.
 */
package app.home

import app.data.ConfigDataSource
import app.data.refreshDataSource
import kotlinx.coroutines.withContext

suspend fun resetTipFlagAndRefresh(repository: ConfigRepository) {
    val source = repository.dataSource as ConfigDataSource
    repository.refreshRequested = true
    withContext(source.dispatcher) {
        refreshDataSource(source)
    }
}

/*
 * Writes a new leaders type into the app config while keeping the stored filter. It returns
 * without writing when the type already matches, and the scope is unused.
 */
package app.main

import com.selterex.domain.model.config.LeadersFilter
import kotlinx.coroutines.CoroutineScope

class LeadersTypeUpdater(
    private val type: LeadersFilter.Type,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appConfig = viewModel.appConfig
        val contents = appConfig.leadersFilter()
        if (type == contents.type) return

        val config = appConfig.leadersFilter().copy(type = type)
        appConfig.setLeadersFilter(config)
    }
}

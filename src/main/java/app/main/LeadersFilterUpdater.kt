/*
 * Maps the settings filter choice onto the stored leaders filter and writes it to the app config,
 * keeping its other fields. The scope argument is unused.
 */
package app.main

import app.bririro.SettingsViewModelFilter
import com.selterex.domain.model.config.LeadersFilter
import kotlinx.coroutines.CoroutineScope

class LeadersFilterUpdater(
    private val filter: SettingsViewModelFilter,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newFilter = when (filter) {
            SettingsViewModelFilter.All -> LeadersFilter.Filter.All
            SettingsViewModelFilter.FBS -> LeadersFilter.Filter.FBS
            SettingsViewModelFilter.FCS -> LeadersFilter.Filter.FCS
        }
        val appConfig = viewModel.appConfig
        val contents = appConfig.leadersFilter()
        // Equal filters skip the write, so repeated selections cause no config update.
        if (newFilter == contents.filter) return

        val config = appConfig.leadersFilter().copy(filter = newFilter)
        appConfig.setLeadersFilter(config)
    }
}

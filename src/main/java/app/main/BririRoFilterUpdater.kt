package app.main

import app.bririro.SettingsViewModelFilter
import com.selterex.domain.model.config.BririRoFilter
import kotlinx.coroutines.CoroutineScope

class BririRoFilterUpdater(
    private val filter: SettingsViewModelFilter,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This when has no else branch, so a new SettingsViewModelFilter value will not compile
        // until it is mapped here.
        val newFilter = when (filter) {
            SettingsViewModelFilter.All -> BririRoFilter.Filter.All
            SettingsViewModelFilter.FBS -> BririRoFilter.Filter.FBS
            SettingsViewModelFilter.FCS -> BririRoFilter.Filter.FCS
        }
        val appConfig = viewModel.appConfig
        val contents = appConfig.bririRoFilter()
        // An equal filter returns early, so appConfig is not rewritten with an identical value.
        if (newFilter == contents.filter) return

        val config = appConfig.bririRoFilter().copy(filter = newFilter)
        appConfig.setBririRoFilter(config)
    }
}

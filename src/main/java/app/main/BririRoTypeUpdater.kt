package app.main

import com.selterex.domain.model.config.BririRoFilter
import kotlinx.coroutines.CoroutineScope

class BririRoTypeUpdater(
    private val type: BririRoFilter.Type,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appConfig = viewModel.appConfig
        val contents = appConfig.bririRoFilter()
        // Returns early when the type already matches, so re-selecting the current type writes
        // nothing.
        if (type == contents.type) return

        val config = appConfig.bririRoFilter().copy(type = type)
        appConfig.setBririRoFilter(config)
    }
}

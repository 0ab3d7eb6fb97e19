package app.main

import com.selterex.domain.model.theme.Theme

class AppConfigCollector(private val viewModel: MainViewModel) : suspend (Theme?) -> Unit {
    /** Each stored theme the settings give is loaded into the app config. */
    override suspend fun invoke(value: Theme?) {
        viewModel.appConfig.refreshThemes()
    }
}

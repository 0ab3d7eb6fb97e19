/*
 * Ignores the loading state's value and reruns route selection on every emission.
 */
package app.main

import app.schedule.sync.LoadingState

class ConfigCollector(private val viewModel: MainViewModel) : suspend (LoadingState) -> Unit {
    override suspend fun invoke(value: LoadingState) {
        viewModel.processRoutes()
    }
}

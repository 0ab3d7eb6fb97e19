/*
 * Marks the given tip as shown, using a TipManager taken fresh from the provider on each call. The
 * scope is unused.
 */
package app.main

import app.home.Tip
import kotlinx.coroutines.CoroutineScope

class ScheduleRefresher(
    private val viewModel: MainViewModel,
    private val request: Tip
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tipRequest = viewModel.tipProvider
        val tipProvider = tipRequest.get()
        tipProvider.markTipShown(request)
    }
}

package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PlayerDetailsRepository(
    val service: HttpService
) {
    /**
     * Always Dispatchers.IO; it is not a constructor parameter, so it cannot be replaced.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

/*
 * Fetches game details through a paged collector and returns them in a Result, so any thrown
 * error, including a failed cast, becomes a failure.
 */
package app.sync

import app.api.SeasonPageLoader
import app.widget.WidgetUtils
import com.selterex.domain.response.GameDetailsResponse

class GameDetailsLoadCoroutine(private val repository: GameRepository2, private val gameId: Int) {
    suspend operator fun invoke() = runCatching {
        val api = repository.api
        WidgetUtils.collectPage(api, 2, SeasonPageLoader(api, gameId)) as GameDetailsResponse
    }
}

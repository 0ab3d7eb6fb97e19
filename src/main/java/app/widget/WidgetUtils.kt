package app.widget

import app.api.GameApi

object WidgetUtils {
    /** Runs [request] through [api], again up to [retries] times while it fails for want of a connection. */
    suspend fun <T> collectPage(api: GameApi, retries: Int, request: suspend () -> T): T = api.request(retries, request)
}

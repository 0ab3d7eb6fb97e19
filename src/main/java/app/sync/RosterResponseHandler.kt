package app.sync

import com.selterex.domain.response.RosterResponse

class RosterResponseHandler(
    private val target: RosterRepository,
    private val key: String,
    private val kind: Int
) : (RosterResponse) -> Any {
    // Kind 0 caches the response; any other kind marks the key fresh and passes the response on
    override fun invoke(response: RosterResponse): Any {
        return when (kind) {
            0 -> {
                // The response is stored under the key this handler was built with.
                target.cache.put(response, key)
                // Returns Unit, so nothing is passed on after caching.
                Unit
            }
            else -> {
                target.ttlCache.markFresh(key)
                response
            }
        }
    }
}

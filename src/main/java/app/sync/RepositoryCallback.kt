package app.sync

import com.selterex.domain.response.InjuriesResponse

/**
 * Callback shared by the schedule flows: [type] 0 stores a loaded list in the memory cache,
 * any other type marks the key fresh and unwraps the team injuries from a response.
 */
internal class RepositoryCallback(
    private val repository: ScheduleRepository,
    private val cacheKey: String,
    private val type: Int,
) : (Any?) -> Any? {
    /**
     * Either cast throws ClassCastException on a wrong-typed value; type 0 yields Unit, not the
     * list.
     */
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            this.repository.cache.put(value as List<*>, cacheKey)
            Unit
        }
        else -> {
            val it = value as InjuriesResponse
            // Touched only after the cast succeeds, so a wrong-typed value leaves the key stale.
            this.repository.ttlCache.touch(cacheKey)
            it.teamInjuries
        }
    }
}

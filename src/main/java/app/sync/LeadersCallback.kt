package app.sync

import com.selterex.domain.model.stats.leader.PlayerLeaders

/**
 * _connection is stored as statsRepository and _preload as statName; mode picks the branch in
 * invoke.
 */
class LeadersCallback(_connection: PlayerLeadersRepository, _preload: String, _mode: Int) : (PlayerLeaders) -> Any {
    override fun invoke(leaders: PlayerLeaders): Any {
        // Mode 0 stores the leaders for the stat; any other mode refreshes the stat and passes the leaders on
        return when (this.mode) {
            0 -> {
                this.statsRepository.itemIds.put(leaders, this.statName)
                // Mode 0 returns Unit rather than the leaders.
                Unit
            }
            else -> {
                this.statsRepository.ttlCache.refresh(this.statName)
                leaders
            }
        }
    }

    private val mode: Int
    private val statsRepository: PlayerLeadersRepository
    private val statName: String
    init {
        this.mode = _mode
        this.statsRepository = _connection
        this.statName = _preload
    }
}

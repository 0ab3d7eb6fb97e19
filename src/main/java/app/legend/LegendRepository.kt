package app.legend

import app.sync.LegendsRepository
import app.table.LegendData
import com.selterex.domain.response.LegendKey

/** A stat table's legend from the legends of the league's season. */
object LegendRepository {
    /** Null without a league or a key, or when the legends have none for the key. */
    suspend fun fetchLegend(legendsRepository: LegendsRepository, leagueId: Int?, key: LegendKey?): LegendData {
        if (leagueId == null || key == null) return null
        return legendsRepository.getLegend(leagueId, key.key)
    }
}

/** The legend under [key] of the league's season; null without a league. */
suspend fun LegendsRepository.fetchLegends(leagueId: Int?, key: LegendKey): LegendData = LegendRepository.fetchLegend(this, leagueId, key)

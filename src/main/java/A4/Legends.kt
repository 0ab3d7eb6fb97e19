package A4

import app.sync.LegendsRepository
import com.selterex.domain.response.LegendKey

/** app.legend's legend lookup under the package TeamStandingsViewModel imports it from. */
suspend fun LegendsRepository.fetchLegends(leagueId: Int?, key: LegendKey?) = app.legend.LegendRepository.fetchLegend(this, leagueId, key)

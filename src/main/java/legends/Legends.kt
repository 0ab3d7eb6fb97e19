/*
 * Fetches a season's legend by LegendKey through the repository's own getLegend.
 */
package legends

import app.sync.LegendsRepository
import com.selterex.domain.response.LegendKey

suspend fun LegendsRepository.getLegend(seasonId: Int, key: LegendKey) = getLegend(seasonId, key.key)

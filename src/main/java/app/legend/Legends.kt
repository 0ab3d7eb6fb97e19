/*
 * Loads a season's legend, passing the LegendKey's key string to getLegend.
 */
package app.legend

import app.sync.LegendsRepository
import com.selterex.domain.response.LegendKey

suspend fun LegendsRepository.loadLegend(seasonId: Int, key: LegendKey) = getLegend(seasonId, key.key)

/*
 * Fetches a season's legends only for fetchLegends' caching side effects.
 */
package app.sync

class LegendsPrefetch(
    private val legendsRepo: LegendsRepository,
    private val seasonId: Int,
) {
    suspend fun run() {
        legendsRepo.fetchLegends(seasonId)
    }
}

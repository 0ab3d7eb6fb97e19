package app.adplacement

import app.ads.InlineAdPositions

/** "first,interval" as the server sends it (e.g. "3,10"); null unless both are numbers. */
fun String.toInlineAdPositions(): InlineAdPositions? {
    val parts = split(',').map { it.trim().toIntOrNull() }
    val first = parts.getOrNull(0) ?: return null
    val interval = parts.getOrNull(1) ?: return null
    return InlineAdPositions(first, interval)
}

/**
 * These rows with an ad after row [positions].first (1-based) and then after every interval rows:
 * with first 2 and interval 6, ads follow rows 2, 8 and 14, numbered from 0. A list too short to
 * reach the first position gets one ad, number 0, at its end. Interval must be nonzero, since
 * positions past first are taken modulo it.
 */
fun <T> List<T>.withInlineAds(positions: InlineAdPositions, ad: (index: Int) -> T): List<T> {
    if (size <= positions.first) return this + ad(0)
    var adIndex = 0
    return flatMapIndexed { index, row ->
        val position = index + 1
        if (position == positions.first || (position > positions.first && (position - positions.first) % positions.interval == 0)) {
            listOf(row, ad(adIndex++))
        } else {
            listOf(row)
        }
    }
}

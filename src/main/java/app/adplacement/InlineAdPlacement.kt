package app.adplacement

import app.ads.InlineAdPositions

/** "first,interval" as the server sends it (e.g. "3,10"); null unless both are numbers. */
fun String.toInlineAdPositions(): InlineAdPositions? {
    val parts = split(',').map { it.trim().toIntOrNull() }
    val first = parts.getOrNull(0) ?: return null
    val interval = parts.getOrNull(1) ?: return null
    return InlineAdPositions(first, interval)
}

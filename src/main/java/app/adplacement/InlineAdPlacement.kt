package app.adplacement

import app.ads.InlineAdPositions

/** "first,interval" as the ad configuration sends it ("3,10"); null unless both are whole numbers. */
fun String.toInlineAdPositions(): InlineAdPositions? {
    val parts = split(",").map { it.trim().toIntOrNull() }
    val first = parts.getOrNull(0) ?: return null
    val interval = parts.getOrNull(1) ?: return null
    return if (parts.size == 2) InlineAdPositions(first, interval) else null
}

package favorites

/** The favourite team ids older versions stored, as the settings keep them. */
fun List<Int>.toFavoriteRefs(): Set<Int> = toSet()

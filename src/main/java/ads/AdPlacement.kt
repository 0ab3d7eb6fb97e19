package ads

/** Where an ad row stands: the screen it is tracked on (a schedule ad with its id). */
typealias AdPlacement = com.selterex.domain.model.ads.AdScreen

package com.selterex.domain.response

import kotlinx.serialization.Serializable

/** Names a set of table legends, e.g. "ts" for team player stats. */
@Serializable
@JvmInline
value class LegendKey(val key: String)

/** The legends of a season: per key, the label and note that explain a table's columns. */
@Serializable
data class LegendsResponse(val legends: Map<LegendKey, Legend> = emptyMap()) {
    @Serializable
    data class Legend(val label: String, val note: String? = null)
}

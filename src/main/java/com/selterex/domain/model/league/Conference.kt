/*
 * A league's conference as served, with an optional college subdivision.
 */
package com.selterex.domain.model.league

import com.selterex.domain.model.app.AppLeague
import kotlinx.serialization.Serializable

@Serializable
data class Conference(
    val id: Int,
    val leagueId: Int,
    val name: String,
    val shortName: String,
    val collegeDivision: CollegeDivision? = null,
) {
    /**
     * Looked up on every read; fromId throws for a leagueId no AppLeague carries.
     */
    val appLeague: AppLeague get() = AppLeague.fromId(leagueId)
}

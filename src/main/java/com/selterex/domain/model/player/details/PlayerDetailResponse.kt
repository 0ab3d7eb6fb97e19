package com.selterex.domain.model.player.details

import com.selterex.domain.model.stats.Hand
import com.selterex.domain.response.LegendKey
import kotlinx.serialization.Serializable

/** A player's details page: bio, summary line and stat categories. */
interface PlayerDetailResponse {
    val info: PlayerInfoResponse?
    val summary: Summary?
    val stats: List<PlayerStatsCategory>?

    /** The summary line: labels and values side by side; type names the kind of stats shown. */
    @Serializable
    data class Summary(val type: String? = null, val labels: List<String>? = null, val stats: List<String>? = null)
}

/** A baseball player's details; dates are ISO dates ("2019-04-02"). */
@Serializable
data class BaseballPlayerDetailResponse(
    override val info: PlayerInfoResponse? = null,
    override val summary: PlayerDetailResponse.Summary? = null,
    override val stats: List<PlayerStatsCategory>? = null,
    val bats: Hand? = null,
    val throws: Hand? = null,
    val debutDate: String? = null,
) : PlayerDetailResponse

@Serializable
data class PlayerInfoResponse(
    val id: String? = null,
    val first: String? = null,
    val last: String? = null,
    val nickname: String? = null,
    val currentTeam: Int? = null,
    val headshot: Headshot? = null,
    val position: String? = null,
    val jersey: String? = null,
    val active: Boolean? = null,
    val height: String? = null,
    val weight: Int? = null,
    val birthPlace: BirthPlace? = null,
    val college: String? = null,
    val draft: String? = null,
    val experience: String? = null,
) {
    /** The picture's id when it has its own, and its size. */
    @Serializable
    data class Headshot(val id: String? = null, val width: Int? = null, val height: Int? = null)

    /** Where and when the player was born; date is an ISO date. */
    @Serializable
    data class BirthPlace(
        val city: String? = null,
        val state: String? = null,
        val country: String? = null,
        val date: String? = null,
        val age: Int? = null,
    )
}

/** The id the player's picture is found under. */
val PlayerInfoResponse.headshotId: String? get() = headshot?.id ?: id

/** One tab of the player's stats: tables of a kind (type) explained by the legends under legendKey. */
@Serializable
data class PlayerStatsCategory(
    val label: String? = null,
    val type: String? = null,
    val legendKey: LegendKey? = null,
    val sections: List<Section>? = null,
) {
    @Serializable
    data class Section(val label: String? = null, val headers: List<String> = emptyList(), val rows: List<PlayerStatsRow> = emptyList())
}

/** A season or career line; teamLabel names the team when it isn't one the app knows. */
@Serializable
data class PlayerStatsRow(
    val teamId: Int? = null,
    val teamLabel: String? = null,
    val stats: List<String> = emptyList(),
)

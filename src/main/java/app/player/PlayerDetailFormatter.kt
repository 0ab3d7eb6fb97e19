package app.player

import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerInfoResponse
import com.selterex.domain.model.stats.Hand

/**
 * Formatters for player detail display.
 */
object PlayerDetailFormatter {

    /**
     * Format the Bats/Throws info row; empty when both are unknown.
     *   e.g. "Right / Right", "Left / Right", "Switch / ?"
     */
    fun formatBatsThrows(playerDetail: BaseballPlayerDetailResponse): String {
        // Both unknown gives an empty string, which the caller treats as no row.
        if (playerDetail.bats == null && playerDetail.throws == null) return ""
        // Only the unknown side becomes "?". For example bats Switch with throws unknown gives
        // "Switch / ?".
        val bats = playerDetail.bats?.let { handName(it) } ?: "?"
        val throws = playerDetail.throws?.let { handName(it) } ?: "?"
        return "$bats / $throws"
    }

    /**
     * Convert Hand enum to display string.
     */
    fun handName(hand: Hand): String = when (hand) {
        Hand.Right -> "Right"
        Hand.Left -> "Left"
        Hand.Switch -> "Switch"
        Hand.Both -> "Both"
    }

    /**
     * Format birth place as "city, state", with a foreign country on its own line.
     *   e.g. city="Houston", state="TX", country="US" -> "Houston, TX"
     *        city="Korcula", state="", country="Croatia" -> "Korcula\nCroatia"
     *   Omits domestic country names (US/USA).
     */
    fun formatBirthPlace(birthPlace: PlayerInfoResponse.BirthPlace): String {
        val parts = mutableListOf<String>()
        // Blank parts are dropped so no stray comma appears. A blank city with state "TX" gives
        // "TX".
        if (!birthPlace.city.isNullOrBlank()) parts.add(birthPlace.city.orEmpty())
        if (!birthPlace.state.isNullOrBlank()) parts.add(birthPlace.state.orEmpty())
        val city = parts.joinToString(", ")

        val country = birthPlace.country
        // The match is exact and case-sensitive: only "US" and "USA" are hidden, and "us" would
        // still be shown.
        if (country.isNullOrBlank() || country == "US" || country == "USA") {
            return city
        }
        // With no city or state the country stands alone, without a leading newline.
        return if (city.isEmpty()) {
            country
        } else {
            "$city\n$country"
        }
    }
}

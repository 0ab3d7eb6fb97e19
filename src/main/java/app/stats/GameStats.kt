package app.stats

/** The box score's tabs: the game's line score and team stats, then each team's players. */
enum class StatsTab { Game, Away, Home }

/** A team stat's value; [isLeader] when it is the better of the two. */
data class StatValue(val value: String, val rank: String?, val isLeader: Boolean)

/** Which team leads a stat. */
enum class StatLeader {
    Home, Away, None;

    companion object {
        /** By the numbers in the values ("5", "45%", "3-10" reads 3); [order] 1 when higher leads, -1 when lower does. */
        fun leaderOf(awayValue: String, homeValue: String, order: Int): StatLeader {
            val away = number(awayValue) ?: return None
            val home = number(homeValue) ?: return None
            val compared = home.compareTo(away) * order
            return if (compared > 0) Home else if (compared < 0) Away else None
        }

        private fun number(value: String) = Regex("-?\\d+(\\.\\d+)?").find(value)?.value?.toDoubleOrNull()
    }
}

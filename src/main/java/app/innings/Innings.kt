package app.innings

import com.selterex.domain.model.game.plays.baseball.BaseballPlay
import com.selterex.domain.model.game.plays.baseball.Inning

/** "top-3" or "bottom-3": a key for the half-inning. */
val Inning.halfLabel: String get() = "${if (bottom == true) "bottom" else "top"}-${number ?: 0}"

/** "Top 3rd" or "Bottom 3rd". */
val Inning.halfLabelOrdinal: String get() = "${if (bottom == true) "Bottom" else "Top"} ${ordinal(number ?: 0)}"

fun ordinal(number: Int): String {
    val suffix = if (number % 100 in 11..13) "th" else when (number % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$number$suffix"
}

/** A play with an id has its pitches on the play-details chart. */
fun BaseballPlay.hasPlayDetails(): Boolean = id != null

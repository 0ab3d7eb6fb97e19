package formatting

import app.innings.ordinal

/** "1st", "2nd"... */
fun ordinalText(number: Int): String = ordinal(number)

/** "3rd & 7", null without a down. */
fun downAndDistance(down: Int?, yardsToGo: Int?): String? = down?.let { "${ordinal(it)} & ${yardsToGo ?: 0}" }

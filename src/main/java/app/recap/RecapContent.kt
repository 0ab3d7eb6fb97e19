package app.recap

import androidx.annotation.StringRes

/** What the recap page shows: the recap, or a message. */
sealed interface RecapContent

/** A message (a string resource) in place of the recap. */
data class TextResource(@StringRes val res: Int) : RecapContent

package app.format

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {
    private val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)

    /** An ISO date ("2019-04-02") as shown ("Apr 2, 2019"); an unreadable one as it is. */
    fun format(isoDate: String): String = runCatching { LocalDate.parse(isoDate).format(formatter) }.getOrDefault(isoDate)
}

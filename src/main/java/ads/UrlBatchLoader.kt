/*
 * Fills placeholder macros in each URL, then hands the list to UrlLoader along with onComplete and
 * an error handler tagged with errorTag.
 */
package ads

import java.util.Locale
import java.util.regex.Pattern

class UrlBatchLoader(
    private val urls: List<String>,
    private val macros: Map<Macro, String>,
    private val onComplete: (ended: Boolean?, type: Int?, failureType: Int?) -> Unit,
    private val errorTag: String,
) {

    suspend fun load() {
        // With no URLs nothing is loaded, and onComplete is never called.
        if (urls.isNotEmpty()) {
            // On duplicate keys the caller's macros override the defaults; for example, a default
            // "0" is replaced by a caller's "5".
            val merged = PlaceholderMap.defaults() + macros

            UrlLoader.load(
                urls = urls.map { Url(it) },
                onComplete = onComplete,
                hooks = {
                    val values = PlaceholderMap.defaults() + merged
                    // Replaces each [MACRO] placeholder with its value, or "-1" if unknown or not supported
                    val replaced = Pattern.compile("\\[(.*?)]").toRegex().replace(StringBuilder(it.url)) { match ->
                        Macro.values()
                            .firstOrNull { macro -> macro.key == match.value.uppercase(Locale.ROOT) }
                            ?.takeIf { macro -> macro.enabled }
                            ?.let { macro -> values[macro] }
                            ?: "-1"
                    }
                    Url(replaced)
                },
                errorHandler = UrlErrorHandler(errorTag)
            )
        }
    }
}

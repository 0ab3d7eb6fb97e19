/*
 * Reads the first locale of the context's current configuration.
 */
package locales

import android.content.Context
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun currentLocale(context: Context): Locale = context.resources.configuration.locales[0]
}

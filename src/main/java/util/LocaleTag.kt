package util

import android.content.Context

/** The language tag of [context]'s first locale, e.g. "en-US". */
fun localeTag(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()

package com.selterex.app.compose.screen.team

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Stores [value] under [key]; a null value leaves the stored one as it is. */
fun <T> MutablePreferences.setNonNull(key: Preferences.Key<T>, value: T?) {
    if (value != null) this[key] = value
}

/** Stores [value] under [key]; a null value removes the key. */
fun <T> MutablePreferences.setOrRemove(key: Preferences.Key<T>, value: T?) {
    if (value != null) this[key] = value else remove(key)
}

/*
 * Holds the DAO and serializer that theme reads go through, next to a state flow of the current
 * theme.
 */
package com.selterex.data.repository

import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.KeyValueDao
import com.selterex.domain.model.theme.ThemeData
import kotlinx.coroutines.flow.MutableStateFlow

/** The stored theme, read by ThemeLoader into [themeFlow]. */
class AppThemeDataRepository(internal val keyValueDao: KeyValueDao, internal val jsonSerializer: JsonSerializer) {
    /**
     * Starts at null, so collectors see null until a theme has been loaded.
     */
    val themeFlow = MutableStateFlow<ThemeData?>(null)
}

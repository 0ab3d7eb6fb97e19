/*
 * Loads the stored theme into the repository's theme flow: the JSON under key "theme" is
 * deserialized, and a missing entry sets the flow to null.
 */
package com.selterex.data.repository

import com.selterex.domain.model.theme.ThemeData

internal class ThemeLoader(private val repository: AppThemeDataRepository) {

    suspend fun load() {
        repository.themeFlow.value = repository.keyValueDao.get("theme")?.toThemeData()
    }

    private suspend fun String.toThemeData(): ThemeData? {
        return repository.jsonSerializer.deserialize(this, ThemeData::class.java)
    }
}

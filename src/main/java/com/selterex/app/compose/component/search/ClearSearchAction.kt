/*
 * Zero-argument callback that forwards an empty string to onSearch each time it runs.
 */
package com.selterex.app.compose.component.search

import kotlin.jvm.internal.Lambda

private class ClearSearchAction(private val onSearch: (String) -> Unit) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        onSearch.invoke("")
    }
}

/*
 * Holds the same five values as SearchBarRecompose and calls SearchBar with them and the given
 * composer. Its changed argument is ignored; changedFlags gets bit 0 set, e.g. 8 becomes 9, before
 * p_2.x.
 */
package com.selterex.app.compose.component.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import kotlin.jvm.internal.Lambda

private class SearchBarRecomposeKeyed(
    private val state: SearchState,
    private val backgroundColor: Long,
    private val onSearch: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SearchBar(
            state,
            backgroundColor,
            onSearch,
            composer,
            p_2.x(changedFlags or 1),
            defaultFlags
        )
    }
}

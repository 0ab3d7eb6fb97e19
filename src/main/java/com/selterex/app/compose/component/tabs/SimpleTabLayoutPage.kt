/*
 * Wraps a page lambda and either calls it or skips its group, depending on the changed flags.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.runtime.Composer

internal class SimpleTabLayoutPage(
    private val page: (Int, Composer, Int) -> Unit,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 14) == 0) {
            // When changed has no bits under 14 set, dirty gains 4 if the composer sees index as
            // changed, or 2 if it does not.
            dirty = changed or if (composer.changed(index)) 4 else 2
        }
        // Skip the page when nothing changed and the composer allows skipping
        if ((dirty and 0x5b) != 18 || !composer.skipping) {
            page(index, composer, dirty and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

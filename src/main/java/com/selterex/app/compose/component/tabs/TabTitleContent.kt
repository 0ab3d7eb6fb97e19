/*
 * Draws one tab's title in the theme's selected or unselected tab color, chosen by comparing the
 * pager's current page with this tab's index. The composer may skip the whole body when the flag
 * check allows. Otherwise each color branch reads LocalAppTheme inside its own keyed replaceable
 * group.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import com.selterex.app.compose.theme.LocalAppTheme
import com.selterex.app.compose.theme.ThemeColors

internal class TabTitleContent(
    private val tab: PurchaseFailure,
    private val pagerState: PagerState,
    private val index: Int,
    private val fontSize: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0xb equals 2 and the composer is
        // skipping; for example, changed 2 can skip, while changed 4 always redraws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = tab.title()
            // The selected tab uses a different text color than the others
            val color = if (pagerState.currentPage == index) {
                // The two branches use different group keys, so the composer keeps the selected
                // and unselected paths in separate groups when the current page changes.
                composer.startReplaceableGroup(-2087965207)
                val colorValue = (composer.consume(LocalAppTheme) as ThemeColors).tab.selected
                composer.endReplaceableGroup()
                colorValue
            } else {
                composer.startReplaceableGroup(-2087965138)
                val colorValue = (composer.consume(LocalAppTheme) as ThemeColors).tab.unselected
                composer.endReplaceableGroup()
                colorValue
            }
            Text(
                title,
                null,
                color,
                fontSize,
                null,
                FontWeight.d,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196608,
                0,
                131026,
            )
        }
    }
}

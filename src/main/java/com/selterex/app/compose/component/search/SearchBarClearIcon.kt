/*
 * Single shared composable body that draws the outlined Clear icon with the description "clear
 * search", a modifier from w0_2.h with 20f, and the searchBar.clearIcon color of the ThemeColors
 * returned by composer.m(LocalAppTheme). When the masked changed bits equal 2 and the composer's
 * B() check is true, it calls P() and draws nothing.
 */
package com.selterex.app.compose.component.search

import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import com.selterex.app.compose.theme.LocalAppTheme
import com.selterex.app.compose.theme.ThemeColors
import kotlin.jvm.internal.Lambda

private object SearchBarClearIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bitwise and with 0b1011: changed 2 or 6 both give 2 and can reach the B() check, while
        // changed 3 gives 3 and always draws the icon.
        if ((changed and 0b1011) == 2 && (composer as n_2).B()) {
            (composer as n_2).P()
        } else {
            val icon = Icons.Outlined.Clear
            val appTheme = (composer as n_2).m(LocalAppTheme) as ThemeColors
            Icon(
                icon,
                "clear search",
                w0_2.h(Modifier, 20f),
                appTheme.searchBar.clearIcon,
                composer,
                432,
                0
            )
        }
    }
}

/*
 * Re-runs TopBarRow with every argument captured at construction: navigation icon, nullable title,
 * border flag, actions, background, animation flag and optional tap handler, on the composer
 * passed first; the second argument is ignored.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import td.BinaryFunction
import td.NullaryFunction
import td.TernaryFunction

internal class TopBarRowLambda2(
    private val navigationIcon: BinaryFunction,
    private val title: String?,
    private val includeBorder: Boolean,
    private val actions: List<TernaryFunction>,
    private val background: Long,
    private val animateTitleChanges: Boolean,
    private val onTitleTap: NullaryFunction?,
    private val changed: Int,
    private val default: Int,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val part1 = p1 as Composer
        // Bit 1 is set in the captured changed flags before updateChangedFlags, while default is
        // forwarded unchanged.
        TopBarRow(
            navigationIcon,
            title,
            includeBorder,
            actions,
            background,
            animateTitleChanges,
            onTitleTap,
            part1,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}

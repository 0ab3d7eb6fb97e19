/*
 * Re-runs TopBarCenterBox with the border flag, navigation icon, actions and content captured at
 * construction, on the composer passed first; the second argument is ignored and Unit is returned.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import td.BinaryFunction
import td.TernaryFunction

internal class TopBarCenterBoxLambda2(
    private val includeBorder: Boolean,
    private val navigationIcon: BinaryFunction,
    private val actions: List<TernaryFunction>,
    private val content: TernaryFunction,
    private val changed: Int,
    private val default: Int,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val part1 = p1 as Composer
        // The captured changed flags get bit 1 set before updateChangedFlags; default is passed
        // unchanged.
        TopBarCenterBox(
            includeBorder,
            navigationIcon,
            actions,
            content,
            part1,
            updateChangedFlags(changed or 1),
            default,
        )
        return Unit
    }
}

/*
 * Re-runs SimpleTopBar with the navigation icon, title, refreshing and border settings captured at
 * construction, on the composer passed as the first argument; the second argument is ignored.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import td.BinaryFunction

internal class SimpleTopBarLambda2(
    private val navigationIcon: BinaryFunction,
    private val title: String,
    private val refreshing: Boolean,
    private val includeBorder: Boolean,
    private val changed: Int,
    private val default: Int,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Bit 1 is ORed into the captured changed flags before updateChangedFlags; default is
        // passed through unchanged.
        SimpleTopBar(navigationIcon, title, refreshing, includeBorder, composer, updateChangedFlags(this.changed or 1), default)
        return Unit
    }
}

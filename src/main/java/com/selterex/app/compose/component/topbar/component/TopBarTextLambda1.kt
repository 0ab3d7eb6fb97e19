/*
 * Re-runs TopBarText with the captured modifier, text and maxLines on the composer passed first,
 * ignoring the second argument; bit 1 is ORed into changed before updateChangedFlags.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import td.BinaryFunction

internal class TopBarTextLambda1(
    private val modifier: Modifier,
    private val text: String,
    private val maxLines: Int,
    private val changed: Int,
    private val default: Int,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        TopBarText(modifier, text, maxLines, composer, updateChangedFlags(changed or 1), default)
        return Unit
    }
}

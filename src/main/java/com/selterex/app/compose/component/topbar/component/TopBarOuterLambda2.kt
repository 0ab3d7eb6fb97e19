/*
 * Re-runs TopBarOuter with the captured border flag, background and content on the composer passed
 * first, setting bit 1 of the captured changed flags before updateChangedFlags.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import td.BinaryFunction

internal class TopBarOuterLambda2(
    private val includeBorder: Boolean,
    private val background: Long,
    private val content: BinaryFunction,
    private val changed: Int,
) : Lambda<Any>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val part1 = p1 as Composer
        TopBarOuter(includeBorder, background, content, part1, updateChangedFlags(changed or 1))
        return Unit
    }
}

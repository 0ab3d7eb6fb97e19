/*
 * Stores every argument of SegmentedButton, from modifier to plainStyle, plus both flag ints, and
 * calls SegmentedButton again with them and the given composer. Its own changed argument is
 * unused; changedFlags gets its lowest bit set, e.g. 0 becomes 1, and goes through p_2.x.
 */
package com.selterex.app.compose.component.segmentedbutton

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r_2
import kotlin.jvm.internal.Lambda

private class SegmentedButtonRecompose(
    private val modifier: Modifier,
    private val state: SegmentedButtonState,
    private val onItemSelection: (Int) -> Unit,
    private val inTopBar: Boolean,
    private val color: r_2?,
    private val plainStyle: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SegmentedButton(
            modifier,
            state,
            onItemSelection,
            inTopBar,
            color,
            plainStyle,
            composer,
            p_2.x(changedFlags or 1),
            defaultFlags
        )
    }
}

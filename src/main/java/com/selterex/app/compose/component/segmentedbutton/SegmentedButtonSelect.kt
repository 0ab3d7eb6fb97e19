/*
 * Zero-argument callback bound to one segment index, so each item's click reports that index to
 * onItemSelection.
 */
package com.selterex.app.compose.component.segmentedbutton

import kotlin.jvm.internal.Lambda

private class SegmentedButtonSelect(
    private val index: Int,
    private val onItemSelection: (Int) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onItemSelection.invoke(index)
    }
}

/*
 * Draws a segmented control inside a box scope: first an indicator box placed at the selected
 * segment, then one clickable text box for each entry in state.items. The available width is split
 * evenly among the items, and the indicator and every item are offset by their index times that
 * segment width. Colors come from the ThemeColors returned for LocalAppTheme and depend on
 * plainStyle, inTopBar, the optional color and whether an item is selected. Clicking an item calls
 * onItemSelection with its index through a SegmentedButtonSelect that K() supplies unless the g/e
 * checks report true.
 */
package com.selterex.app.compose.component.segmentedbutton

import androidx.compose.animation.core.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.theme.LocalAppTheme
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.ext.debounceClick
import kotlin.jvm.internal.Lambda
import units.Constraint
import units.DpValue

/**
 * Runs as content of the box scope q_2, reading boxScope.b as the width constraints and converting
 * their maximum width through boxScope.a.O.
 */
private class SegmentedButtonContent(
    private val inTopBar: Boolean,
    private val state: SegmentedButtonState,
    private val plainStyle: Boolean,
    private val color: r_2?,
    private val onItemSelection: (Int) -> Unit
) : Lambda<Unit>(3), (q_2, Composer, Int) -> Unit {
    override fun invoke(boxScope: q_2, composer: Composer, changed: Int) {
        var changed = changed
        // When the low bits 0b1110 are all zero they come from g(boxScope): true gives 4 and false
        // gives 2, and neither alone matches 0b10010, so the segments are drawn.
        if ((changed and 0b1110) == 0) {
            changed = changed or
                    if ((composer as n_2).g(boxScope)) 0b0100 else 0b0010
        }
        if ((changed and 0b1011011) == 0b10010 && (composer as n_2).B()) {
            (composer as n_2).P()
        } else {
            val impl = composer as n_2
            // Thickness passed to a_2.o for the indicator: 2f inside a top bar, 3f elsewhere.
            val indicatorHeight = if (inTopBar) 2f else 3f
            // Available width, or infinity when the constraints are unbounded
            val constraints = boxScope.b
            val maxWidth = if (Constraint.hasBoundedWidth(constraints)) {
                boxScope.a.O(Constraint.maxWidth(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            // Float division, so an empty items list gives infinity, or NaN when the width is 0,
            // instead of throwing; width 300 with 3 items gives 100.
            val segmentWidth = maxWidth / state.items.size

            val selectedIndex = state.selectedIndex
            // Index 0 is special-cased because 0 times an infinite segmentWidth is NaN; for
            // example, index 2 with segmentWidth 100 targets 200.
            val offsetX = c_2.a(
                if (selectedIndex == 0) 0f else selectedIndex * segmentWidth,
                null,
                composer,
                14
            )

            // The indicator is aligned through p_2.a.a, gets offsetX's DpValue through a_2.m,
            // segmentWidth through w0_2.k and indicatorHeight through a_2.o.
            val indicatorModifier = a_2.o(
                w0_2.k(
                    w0_2.b(
                        a_2.m(
                            p_2.a.a(Modifier, androidx.compose.ui.a_2.d),
                            (offsetX.value as DpValue).value,
                            0f,
                            2
                        ),
                        1f
                    ),
                    segmentWidth
                ),
                indicatorHeight
            )

            // plainStyle takes the theme's indicatorColor unchanged; otherwise the result depends
            // on inTopBar and on whether a color was passed.
            val indicatorColor = if (plainStyle) {
                impl.U(-774908812)
                val plainColor = (impl.m(LocalAppTheme) as ThemeColors).segmentedButton.indicatorColor
                impl.t(false)
                plainColor
            } else {
                impl.U(-774908724)
                val segmentedButton = (impl.m(LocalAppTheme) as ThemeColors).segmentedButton
                val baseColors = segmentedButton.baseColors
                // In a top bar, the caller's color, or the accent color when none is given, goes
                // through r_2.b with 0.9f.
                val styledColor = if (inTopBar) {
                    r_2.b(color?.a ?: (baseColors as ThemeColors).accent.color, 0.9f)
                } else {
                    val themeColors = baseColors as ThemeColors
                    // Outside a top bar, a given color is paired with the accent containerAlpha;
                    // with no color, the accent containerColor is used as it is.
                    if (color != null) {
                        r_2.b(color.a, themeColors.accent.containerAlpha)
                    } else {
                        themeColors.accent.containerColor
                    }
                }
                impl.t(false)
                styledColor
            }

            Box(indicatorModifier.background(indicatorColor, RoundedCornerShape(4)))

            // Each item gets width segmentWidth and an offset of index times segmentWidth, with
            // index 0 special-cased as above to avoid NaN; index 1 at width 100 sits at 100.
            state.items.forEachIndexed { index, item ->
                val itemModifier = p_2.a.a(
                    w0_2.b(
                        a_2.m(w0_2.k(Modifier, segmentWidth), if (index == 0) 0f else index * segmentWidth, 0f, 2),
                        1f
                    ),
                    androidx.compose.ui.a_2.d
                )

                impl.U(1918189233)
                // Kotlin's `or` does not short-circuit, so g(onItemSelection) and e(index) both
                // run on every pass, even when the first returns true.
                val invalid = impl.g(onItemSelection) or impl.e(index)
                var onClick = impl.K()
                // A new SegmentedButtonSelect is built and passed to g0 only when a check reported
                // true or K() returned i_2.a; otherwise the object from K() is reused.
                if (invalid || onClick === androidx.compose.runtime.i_2.a) {
                    onClick = SegmentedButtonSelect(index, onItemSelection)
                    impl.g0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = onClick as () -> Unit
                impl.t(false)

                // Clicks go through the app's debounceClick extension with the index-bound
                // onSelect.
                Box(
                    modifier = itemModifier.debounceClick(onSelect),
                    contentAlignment = androidx.compose.ui.a_2.e,
                ) {
                    val fontSize = 13.sp
                    val currentIndex = state.selectedIndex
                    // Selection is decided by comparing index with state.selectedIndex, read again
                    // here; plainStyle uses segmentedText colors, while the styled mode uses
                    // segmentedButton.textColor.
                    val textColor = if (plainStyle) {
                        impl.U(1826782904)
                        val plainColor = if (index == currentIndex) {
                            impl.U(1826782996)
                            val selectedColor =
                                (impl.m(LocalAppTheme) as ThemeColors).segmentedText.selected
                            impl.t(false)
                            selectedColor
                        } else {
                            impl.U(1826783065)
                            val unselectedColor =
                                (impl.m(LocalAppTheme) as ThemeColors).segmentedText.unselected
                            impl.t(false)
                            unselectedColor
                        }
                        impl.t(false)
                        plainColor
                    } else {
                        impl.U(1826783133)
                        val styledColor = if (index == currentIndex) {
                            impl.U(1826783236)
                            val selectedColor =
                                (impl.m(LocalAppTheme) as ThemeColors).segmentedButton.textColor
                            impl.t(false)
                            selectedColor
                        } else {
                            impl.U(1826783331)
                            val segmentedButton = (impl.m(LocalAppTheme) as ThemeColors).segmentedButton
                            // Unselected styled text passes segmentedButton.textColor to r_2.b
                            // with 0.9f.
                            val unselectedColor = r_2.b(
                                if (inTopBar) segmentedButton.textColor else segmentedButton.textColor,
                                0.9f
                            )
                            impl.t(false)
                            unselectedColor
                        }
                        impl.t(false)
                        styledColor
                    }
                    Text(
                        text = item,
                        color = textColor,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

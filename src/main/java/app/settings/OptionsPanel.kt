/*
 * Draws a settings row with a title, a subtitle and an icon, followed by a dropdown menu. The row
 * content goes inside a Box node that opens at Y() and closes at p(true). The menu is shown
 * according to the expanded state, and its dismiss action is remembered once. Its entries come
 * from DropdownItemsContent with kind 0, so items must hold SettingOption values, and
 * onItemSelected receives the chosen one while expanded is passed along as the shared state.
 */
package app.settings

import B.j0_2
import X.W_2
import androidx.compose.runtime.Composer
import com.sports.schedules.scores.baseball.mlb.R
import components.SettingTexts
import kotlinx.collections.immutable.ImmutableList
import theme.AppColors
import theme.ThemeLocals

class OptionsPanel(
    val text: String,
    val subtitle: String,
    val expanded: W_2,
    val items: ImmutableList<*>,
    val onItemSelected: Function1<Any, Any>,
) : Function3<Any, Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val col = p1 as j0_2
        val dropdownBox = p2 as Composer
        val pn = (p3 as Number).toInt()
        // When bits 1 and 2 of pn are both clear, 4 or 2 is added depending on g(col). For
        // example, pn 0 becomes 4 or 2, while pn 18 already has bit 1 set and stays 18.
        val pd = if (pn and 6 == 0)
            pn or (if (dropdownBox.g(col)) 4 else 2)
        else
            pn
        // With mask 19 the body is skipped only when pd & 19 is exactly 18, as for pd 18, and x()
        // also returns true. For pd 4 the masked value is 0, so the row is always drawn.
        if (pd and 19 != 18 || !dropdownBox.x()) {
            val padding = j0.p_2.b
            SettingTexts.title(0, 0, dropdownBox, j0_2.c(col, padding, 1.0f), text)
            SettingTexts.subtitle(null, subtitle, dropdownBox, 0)
            val box = B.r_2.d(j0.d_2.a, false)
            val layout3 = dropdownBox.P
            val color3 = dropdownBox.m()
            val colors = j0.a_2.c(dropdownBox, padding)
            val contentColor = I0.i_2.b
            // Start the Box layout node
            dropdownBox.Y()
            if (dropdownBox.O) {
                dropdownBox.l(contentColor)
            } else {
                dropdownBox.i0()
            }
            X.b_2.y(dropdownBox, box, I0.i_2.e)
            X.b_2.y(dropdownBox, color3, I0.i_2.d)
            val wh = I0.i_2.f
            // The layout value is passed on to A0.a_2.n when O is set or when H() holds a
            // different value; otherwise that step is left out.
            if (dropdownBox.O || dropdownBox.H() != layout3) {
                A0.a_2.n(layout3, dropdownBox, layout3, wh)
            }
            X.b_2.y(dropdownBox, colors, I0.i_2.c)
            val iconModifier = androidx.compose.foundation.layout.d_2.h(padding, 16)
            val icon = r5.b_2.w()
            val localColors = ThemeLocals.LocalColors
            val tint = (dropdownBox.k(localColors) as AppColors).iconColors.tint
            U.F_2.b(icon, mc.l_2.A(R.string.show_options, dropdownBox), iconModifier, tint, dropdownBox, 384, 0)
            val menuModifier = androidx.compose.foundation.a_2.b(
                padding,
                (dropdownBox.k(localColors) as AppColors).menuColors.background,
                q0.l_2.a,
            )
            // Packed menu offset: x = 0, y = 10
            val offset = (java.lang.Float.floatToRawIntBits(10.0f).toLong() and 4_294_967_295L) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32)
            val isExpanded = expanded.value as Boolean
            var dismiss = dropdownBox.H()
            // Unlike the item click actions, the dismiss action has no key. It is built only when
            // H() returns the X.j_2.a marker and is reused on later passes.
            if (dismiss == X.j_2.a) {
                dismiss = DismissAction(expanded, 3)
                dropdownBox.f0(dismiss)
            }
            // The offset argument keeps y (10f) in the low 32 bits and x (0f) in the high 32 bits,
            // each stored as raw float bits.
            U.e_2.a(
                isExpanded,
                dismiss as Function0<Unit>,
                menuModifier,
                offset,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                f0.e_2.e(
                    -814_922_378,
                    DropdownItemsContent(items, onItemSelected, expanded, 0),
                    dropdownBox,
                ),
                dropdownBox,
                3120,
                2032,
            )
            dropdownBox.p(true)
        } else {
            dropdownBox.N()
        }
        return Unit
    }
}

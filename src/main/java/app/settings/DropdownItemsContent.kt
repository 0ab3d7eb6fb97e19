/*
 * Builds the entries of a dropdown menu inside a composable lambda. For each element of items it
 * creates a label and a click action, then passes both, with the composer, to U.e_2.b. The kind
 * field chooses the element type: kind 0 expects SettingOption values, and any other kind expects
 * AlarmItem values. A list of the wrong type fails with ClassCastException.
 */
package app.settings

import X.W_2
import alarms.AlarmItem
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList

class DropdownItemsContent(
    val items: ImmutableList<*>,
    val onSelect: Function1<Any, Any>,
    val state: W_2,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val packed = (p3 as Number).toInt()
        if (kind == 0) {
            val menuItems = p2 as Composer
            // The body runs whenever packed has bit 0 set or bit 4 clear, for example 17 or 0.
            // Only when packed & 17 equals 16, as for 16, does x() decide between the body and
            // N().
            if (packed and 17 != 16 || !menuItems.x()) {
                (items as Iterable<*>).iterator().run {
                    while (hasNext()) {
                        val item = next() as SettingOption
                        val label = f0.e_2.e(-58_267_409, OptionLabel(item, 0), menuItems)
                        // `or` evaluates both checks on every item, unlike `||`. A new OptionClick
                        // replaces the value from H() when either check returns true or H()
                        // returned the X.j_2.a marker.
                        val key = menuItems.g(onSelect) or menuItems.i(item)
                        var rememberedValue = menuItems.H()
                        if (key || rememberedValue == X.j_2.a) {
                            rememberedValue = OptionClick(onSelect, item, state, 0)
                            menuItems.f0(rememberedValue)
                        }
                        U.e_2.b(label, rememberedValue as Function0<Unit>, null, false, null, null, menuItems, 6)
                    }
                }
            } else {
                menuItems.N()
            }
        } else {
            val menuItems = p2 as Composer
            if (packed and 17 != 16 || !menuItems.x()) {
                (items as Iterable<*>).iterator().run {
                    while (hasNext()) {
                        val item = next() as AlarmItem
                        val label = f0.e_2.e(-219_247_247, OptionLabel(item, 12), menuItems)
                        // Alarm items are keyed by their ordinal through e, whereas the
                        // SettingOption branch passes the item itself to i.
                        val key = menuItems.g(onSelect) or menuItems.e(item.ordinal)
                        var rememberedValue = menuItems.H()
                        if (key || rememberedValue == X.j_2.a) {
                            rememberedValue = OptionClick(onSelect, item, state, 11)
                            menuItems.f0(rememberedValue)
                        }
                        U.e_2.b(label, rememberedValue as Function0<Unit>, null, false, null, null, menuItems, 6)
                    }
                }
            } else {
                menuItems.N()
            }
        }
        return Unit
    }
}

package A8

import O8.h_2
import O8.j_2
import X.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList

/**
 * Content lambdas of Helpers' composables, by kind: 4 the search field's decoration (value the
 * search state; the "Search" hint under the field while it is empty), 10 the team name under a
 * game header's team (value the team).
 */
class M_2(private val value: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composer.compose {
        val colors = j_2.a.current
        when (kind) {
            4 -> Box {
                if ((value as I7.e_2).a.isEmpty()) Text("Search", color = Color(colors.i.c.toULong()), fontSize = 16.sp)
                (p1 as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
            else -> (value as V8.h_2).a?.let { Text(it, color = Color(colors.i.a.toULong()), fontSize = 12.sp) }
        }
    }
}

/** OptionsList's row content (kind 5): the title, then the items, the selected ones in the primary text colour. */
class p0_2(private val selection: ImmutableList<*>?, private val title: String?, private val items: ImmutableList<*>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) = composer.compose {
        val colors: h_2 = j_2.a.current
        Column {
            title?.let { Text(it, color = Color(colors.i.a.toULong()), fontSize = 14.sp) }
            items.forEach { item ->
                val selected = selection?.contains(item) == true
                Text(
                    item.toString(), Modifier.padding(top = 4.dp), fontSize = 13.sp,
                    color = Color((if (selected) colors.i.a else colors.i.b).toULong()),
                )
            }
        }
    }
}

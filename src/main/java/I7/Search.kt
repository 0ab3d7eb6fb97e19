package I7

import O8.j_2
import X.compose
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shared.Helpers

// Helpers.SearchBar's pieces under their minified names; com/selterex/app/compose/component/search
// holds another copy of the search bar.

/** The search field's state: a its text. */
class e_2(@JvmField val a: String)

/** The clear button's action (kind 0): searches for "" through onSearch. */
class d_2(private val kind: Int, private val onSearch: oa.k_2) : oa.a_2 {
    override fun invoke(): Any? = onSearch("")
}

/** SearchBar's restart lambda. */
class c_2(
    private val state: e_2?, private val color: Long, private val onSearch: oa.k_2, private val changed: Int,
    private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = Helpers.SearchBar(state, color, onSearch, composer, updateChangedFlags(changed or 1), defaults)
}

/** The clear button's icon: a is its content. */
object b_2 {
    @JvmField
    val a = androidx.compose.runtime.internal.composableLambdaInstance(-1, false, { composer: Composer, _: Int ->
        composer.compose { Icon(Icons.Outlined.Clear, "clear search", Modifier.size(20.dp), Color(j_2.a.current.j.k.toULong())) }
    })
}

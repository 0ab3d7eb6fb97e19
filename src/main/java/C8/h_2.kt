package C8

import O8.j_2
import X.compose
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A game header team's content above its logo (kind 1): a dot, in the timeout-left colour when the team is the active one. */
class h_2(private val isActive: Boolean, private val kind: Int, private val team: V8.h_2) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        val colors = j_2.a.current
        Icon(E5.a_2.z(), if (isActive) "Active" else null, Modifier.size(7.dp), Color((if (isActive) colors.j.l else colors.j.m).toULong()))
    }
}

package U

import X.compose
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon under a minified name; the tint as Color's packed value. */
object F_2 {
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Icon(icon, contentDescription, modifier, Color(tint.toULong())) }
}

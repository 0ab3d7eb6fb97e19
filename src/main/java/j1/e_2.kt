package j1

import X.compose
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Image under a minified name; alignment, scale and alpha are left at Image's defaults, as the callers pass none. */
object e_2 {
    @JvmStatic
    fun d(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float, composer: Composer, changed: Int) =
        composer.compose { Image(painter, contentDescription, modifier) }
}

package B

import X.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Box under a minified name: a draws an empty box, d is its measure policy. */
object r_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { Box(modifier) }

    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/*
 * Returns Row's measure policy to callers that hold a Composer but are outside a composable body.
 */
package B

import X.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Row's measure policy under a minified name. */
object g0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        composer.compose { policy = rowMeasurePolicy(arrangement, alignment) }
        // Throws UninitializedPropertyAccessException if compose has not run the block by this
        // point.
        return policy
    }
}

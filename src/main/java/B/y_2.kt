/*
 * Column's counterpart of g0_2: it gets the policy through the composer and returns it to callers
 * outside a composable body.
 */
package B

import X.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Column's measure policy under a minified name. */
object y_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        // changed is not passed on; the policy comes from the arrangement and alignment alone.
        composer.compose { policy = columnMeasurePolicy(arrangement, alignment) }
        return policy
    }
}

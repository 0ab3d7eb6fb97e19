package I

import androidx.compose.foundation.shape.CircleShape

/** Shapes under a minified name: a is the fully rounded shape. */
object e_2 {
    @JvmStatic
    fun a() = CircleShape
}

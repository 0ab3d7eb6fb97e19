package w0

import androidx.compose.ui.graphics.vector.DefaultFillType

/** The vector defaults under a minified name: a is the default fill type. */
object G_2 {
    val a = DefaultFillType
}

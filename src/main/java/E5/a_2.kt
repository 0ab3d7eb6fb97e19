package E5

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** App icons under a minified name: z is the timeout marker, a filled dot. */
object a_2 {
    private var timeout: ImageVector? = null

    @JvmStatic
    fun z(): ImageVector = timeout ?: ImageVector.Builder("Timeout", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(6f, 12f)
        arcToRelative(6f, 6f, 0f, true, true, 12f, 0f)
        arcToRelative(6f, 6f, 0f, true, true, -12f, 0f)
        close()
    }.build().also { timeout = it }

    /** rememberSaveable under a minified name: [init]'s value, kept across recreation ([saver] null: the auto saver). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> H(inputs: Array<Any>, saver: androidx.compose.runtime.saveable.Saver<T, out Any>?, init: () -> T, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): T {
        lateinit var value: T
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            value = androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver ?: androidx.compose.runtime.saveable.autoSaver<T>() as androidx.compose.runtime.saveable.Saver<T, out Any>, init = init)
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
        return value
    }
}

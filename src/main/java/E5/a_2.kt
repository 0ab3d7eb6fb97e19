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
}

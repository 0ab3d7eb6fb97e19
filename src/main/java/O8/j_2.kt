package O8

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours as a composition local, under a minified name; light colours until a theme provides its own. */
object j_2 {
    @JvmField
    val a = staticCompositionLocalOf {
        h_2(
            false, packed(Color(0x1F000000)),
            h_2.Backgrounds(packed(Color.White), packed(Color(0xFFF2F2F2))),
            h_2.Texts(packed(Color(0xDE000000)), packed(Color(0x99000000)), packed(Color(0x61000000))),
            h_2.Icons(packed(Color(0x99000000)), packed(Color(0xFFFFC107)), packed(Color(0x33000000))),
        )
    }
}

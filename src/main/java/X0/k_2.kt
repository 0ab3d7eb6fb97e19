package X0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight under a minified name, with the weights the app uses. */
class k_2(val weight: FontWeight) {
    companion object {
        @JvmField val c = k_2(FontWeight.Medium)
        @JvmField val d = k_2(FontWeight.Normal)
        @JvmField val v = k_2(FontWeight.Bold)
    }
}

package W0

import android.text.Layout

/** The switch map of compose-ui-text's ellipsis code under its minified name: 1 for centred paragraphs. */
object d_2 {
    @JvmField
    val `$SwitchMap$android$text$Layout$Alignment` = IntArray(Layout.Alignment.entries.size).also {
        it[Layout.Alignment.ALIGN_CENTER.ordinal] = 1
    }
}

package app.compose

import android.content.Context
import android.widget.FrameLayout

/** A view hosting composed content; ActionDispatcher kinds 10 and 11 clear and ask its focus. */
open class ComposeHostView(context: Context) : FrameLayout(context) {
    fun requestOwnerFocus(): Boolean = requestFocus()
}

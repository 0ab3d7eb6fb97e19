package J0

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

/** The tasks run at the end of a frame: [f] a task's index (negative when absent), [a] adds one. */
class FrameTasks {
    val items = mutableListOf<Any?>()

    fun f(task: Any?): Int = items.indexOf(task)

    fun a(task: Any?) {
        items.add(task)
    }
}

/** Compose's host view under a minified name (ScreenEventHandler kinds 13 and 14). */
open class z_2(context: Context) : FrameLayout(context) {
    @JvmField val L0 = FrameTasks()

    /** The bounds of the focused composable, null when none has focus. */
    open fun D(): Rect? = null
}

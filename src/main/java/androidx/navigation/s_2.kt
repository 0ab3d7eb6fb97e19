package androidx.navigation

import android.view.View
import android.view.ViewGroup

/** ViewBinding's ViewBindings under its minified name. */
object s_2 {
    /** findChildViewById: the first view with [id] under one of [view]'s children, null if none. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> s(view: View, id: Int): T? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}

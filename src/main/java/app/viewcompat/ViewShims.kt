package app.viewcompat

import android.view.View

/** View calls of newer APIs (ActionDispatcher kind 9 calls this on API 30 and up). */
object ViewShims {
    fun prepareContentCapture(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}

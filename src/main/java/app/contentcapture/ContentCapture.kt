package app.contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** The content-capture session of a view (API 29 and up; ActionDispatcher kind 9). */
object ContentCaptureApi {
    fun sessionOf(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** A view's content-capture session, kept with the view it reports. */
class ContentCaptureWrapper(val session: ContentCaptureSession, val view: View)

package support

import android.content.Context
import android.content.pm.ApplicationInfo

object ContextSupport {
    /** Whether log records go to the Android log (debuggable builds) rather than the crash log. */
    fun handlerSettings(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

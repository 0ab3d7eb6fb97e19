package app.support

import android.content.Context
import app.core.AppInfo
import app.home.Messaging
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the feedback email is written with: the extra its subject ends with, and the work done
 * before it opens (on its own dispatcher).
 */
class EmailDependencies(
    val context: Context,
    val appInfo: AppInfo,
    val extraSource: Extra,
    val shortcutSettings: BeforeSend,
    val messaging: Messaging,
) {
    fun interface Extra {
        suspend fun provide(): String
    }

    class BeforeSend(val dispatcher: CoroutineDispatcher, val done: suspend () -> Unit)
}

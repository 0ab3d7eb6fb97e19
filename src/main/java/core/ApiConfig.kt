package core

import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The backend client's settings. Calls are logged in full in debuggable builds. The system property
 * backend.url (e.g. http://127.0.0.1:8080/) points the calls at another server; unset, they go to
 * the base URL the client is built with.
 */
class ApiConfig(context: Context, appInfo: Any, logIdProvider: Any) {
    val verboseLogging = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val backendUrl: HttpUrl? = System.getProperty("backend.url")?.toHttpUrlOrNull()
}

// Stand-ins for the Nimbus SDK's core (com.adsbynimbus, not served by Maven Central) under the
// minified names NimbusInitializer calls: the application and keys it keeps, its activity tracker,
// its coroutine scope and its startup jobs, which have nothing to fetch here.
package L4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application Nimbus runs in. */
object p_2 {
    @JvmField
    var a: Application? = null

    fun a(): Application = a!!
}

/** Nimbus's coroutine scope. */
object b_2 {
    @JvmField
    val a = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Nimbus's keys and the activity it shows ads over, kept by its lifecycle callbacks. */
object k_2 {
    @JvmField
    var c: String? = null

    @JvmField
    var d: String? = null

    @JvmField
    var v: WeakReference<Activity>? = null

    @JvmField
    val a = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            v = WeakReference(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

/** Nimbus's startup jobs (ad id, user agent, configuration). */
class m_2(kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class n_2(context: android.content.Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class o_2(kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

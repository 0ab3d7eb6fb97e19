// Stand-ins for the Nimbus SDK's demand providers (com.adsbynimbus, not served by Maven Central)
// under the minified names NimbusInitializer calls: the request interceptors, Meta Audience Network
// (its app id and start-up, which has nothing to start here) and Vungle.
package R4

import android.content.Context
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The request interceptors every ad request goes through. */
object y_2 {
    @JvmField
    val o = mutableListOf<Any>()
}

/** Meta Audience Network: its app id and its interceptor. */
object l_2 {
    @JvmField
    var b: String? = null

    @JvmField
    val a = Any()
}

/** Meta Audience Network's start-up. */
class k_2(context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Vungle's interceptor, which also hears how its SDK started. */
object A_2 {
    @JvmField
    val a = object : InitializationListener {
        override fun onSuccess() {}
        override fun onError(vungleError: VungleError) {}
    }
}

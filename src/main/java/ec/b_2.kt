package ec

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

/** OkHttp's internal Util: b turns a timeout in seconds into the ms a builder stores. */
object b_2 {
    @JvmStatic
    fun b(seconds: Long): Int = checkDuration("timeout", seconds, TimeUnit.SECONDS)
}

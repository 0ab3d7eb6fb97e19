package dc

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** OkHttp's OkHttpClient.Builder: t is the read timeout in ms, a adds an interceptor. */
class A_2 {
    @JvmField val builder = OkHttpClient.Builder()

    var t: Int = 10_000
        set(value) {
            field = value
            builder.readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
        }

    fun a(interceptor: Interceptor): A_2 = apply { builder.addInterceptor(interceptor) }
}

/** OkHttp's OkHttpClient(builder). */
fun B_2(builder: A_2): OkHttpClient = builder.builder.build()

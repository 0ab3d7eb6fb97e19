package dc

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** OkHttp's HttpUrl.Builder: e parses a URL (against base when one is given), b builds it. */
class t_2 {
    private var builder = HttpUrl.Builder()

    fun e(input: String, base: HttpUrl?): t_2 = apply {
        builder = (base?.resolve(input) ?: input.toHttpUrl()).newBuilder()
    }

    fun b() = u_2(builder.build())
}

/** OkHttp's HttpUrl: a is the real URL, f its path segments. */
class u_2(@JvmField val a: HttpUrl) {
    val f: List<String> get() = a.pathSegments

    override fun toString() = a.toString()
}

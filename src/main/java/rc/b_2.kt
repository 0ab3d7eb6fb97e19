package rc

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** OkHttp's HttpLoggingInterceptor; b is the level's ordinal (0 NONE, 1 BASIC, 2 HEADERS, 3 BODY). */
class b_2 : Interceptor {
    private val interceptor = HttpLoggingInterceptor()

    var b: Int = 0
        set(value) {
            field = value
            interceptor.level = HttpLoggingInterceptor.Level.entries[value]
        }

    override fun intercept(chain: Interceptor.Chain) = interceptor.intercept(chain)
}

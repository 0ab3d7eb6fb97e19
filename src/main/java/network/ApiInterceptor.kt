package network

import core.ApiConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each call to ApiConfig's backend URL when one is set, keeping its path and query. */
class ApiInterceptor(private val config: ApiConfig, kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = config.backendUrl ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

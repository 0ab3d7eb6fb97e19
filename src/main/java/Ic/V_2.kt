package Ic

import dc.u_2
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit over client and baseUrl with the given factories; the builder adds Retrofit's own defaults. */
class V_2(
    client: OkHttpClient,
    baseUrl: u_2,
    converterFactories: List<Any?>,
    callAdapterFactories: List<Any?>,
    callbackExecutor: Executor?
) {
    @JvmField val a: Retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl.a).apply {
        converterFactories.filterIsInstance<Converter.Factory>().forEach { addConverterFactory(it) }
        callAdapterFactories.filterIsInstance<CallAdapter.Factory>().forEach { addCallAdapterFactory(it) }
        callbackExecutor?.let { callbackExecutor(it) }
    }.build()
}

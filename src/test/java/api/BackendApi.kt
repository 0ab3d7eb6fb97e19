package api

import Ic.M_2
import Ic.U_2
import Ic.V_2
import androidx.test.core.app.ApplicationProvider
import core.ApiConfig
import dc.A_2
import dc.B_2
import dc.t_2
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import network.ApiInterceptor

/** The backend client, built with the classes ServiceFactory case 5 uses; ApiInterceptor sends it to backend.url. */
fun backendApi(json: Json = Json { ignoreUnknownKeys = true }): ApiService {
    val apiConfig = ApiConfig(ApplicationProvider.getApplicationContext(), Unit, Unit)
    val clientBuilder = A_2()
    clientBuilder.a(ApiInterceptor(apiConfig, 0))
    val converters = listOf(Ic.c_2(0), o7.a_2(a6.u0_2.g0("application/json"), m.S0_2(json, 4))) + M_2.c.b()
    val retrofit = V_2(B_2(clientBuilder), t_2().e("https://api.backend.example", null).b(), converters, M_2.c.a(M_2.a), M_2.a)
    return Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java), U_2(retrofit)) as ApiService
}

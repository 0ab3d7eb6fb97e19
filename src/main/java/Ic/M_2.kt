package Ic

import java.util.concurrent.Executor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Retrofit's Platform: a is the callback executor (null: Retrofit picks the platform's), c the
 * platform. Its default factories are added by Retrofit.Builder itself, so a() and b() add none.
 */
object M_2 {
    @JvmField val a: Executor? = null
    @JvmField val c = this

    fun a(callbackExecutor: Executor?): List<CallAdapter.Factory> = emptyList()

    fun b(): List<Converter.Factory> = emptyList()
}

package Ic

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Retrofit's service proxy handler: each call goes to the service that retrofit creates for the proxy's interface. */
class U_2(private val retrofit: V_2) : InvocationHandler {
    private var service: Any? = null

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val target = service ?: retrofit.a.create(proxy.javaClass.interfaces[0]).also { service = it }
        return try {
            method.invoke(target, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

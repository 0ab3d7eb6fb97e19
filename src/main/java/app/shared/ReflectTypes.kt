package app.shared

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Kotlin reflection under the minified names of Helpers' copy of the library's KType-to-Java-type
// code (toJavaType and its helpers, which nothing calls).

fun KType.f() = classifier
fun KType.e() = arguments
val KTypeProjection.a get() = variance
val KTypeProjection.b get() = type

/** The wildcard ? extends upper / ? super lower; c is the plain ?. */
class K_2(private val upper: Type?, private val lower: Type?) : WildcardType {
    override fun getUpperBounds(): Array<Type> = arrayOf(upper ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = listOfNotNull(lower).toTypedArray()

    companion object {
        @JvmField val c = K_2(null, null)
    }
}

class F_2(private val raw: Class<*>, private val owner: Type?, private val arguments: List<Type>) : ParameterizedType {
    override fun getRawType(): Type = raw
    override fun getOwnerType(): Type? = owner
    override fun getActualTypeArguments(): Array<Type> = arguments.toTypedArray()
}

/** A type parameter, as a Type. */
class G_2(private val parameter: KTypeParameter) : Type {
    override fun getTypeName(): String = parameter.name
}

class a_2(private val element: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = element
}

/** The switch map of the array case: IN 1, INVARIANT 2, OUT 3. */
object H_2 {
    @JvmField
    val `$SwitchMap$va$C_2` = IntArray(KVariance.entries.size).also {
        it[KVariance.IN.ordinal] = 1
        it[KVariance.INVARIANT.ordinal] = 2
        it[KVariance.OUT.ordinal] = 3
    }
}

/** a gives an array class's component class, null for any other class. */
object I_2 {
    @JvmField val a: (Class<*>) -> Class<*>? = { if (it.isArray) it.componentType else null }
}

package k5

import kotlin.reflect.KClass

/** Kotlin's JVM class mapping under a minified name. */
object a_2 {
    @JvmStatic fun u(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass
    @JvmStatic fun v(kClass: KClass<*>): Class<*> = kClass.java
    @JvmStatic fun w(kClass: KClass<*>): Class<*> = kClass.javaObjectType
}

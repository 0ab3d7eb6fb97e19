package a

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/** Navigation's type-safe route helpers under a minified name. */
object a_2 {
    /** NavBackStackEntry.toRoute: the route object the entry was opened with. */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <R : Any> T(entry: NavBackStackEntry, route: KClass<R>): R =
        route.serializer().decodeArguments(entry.arguments ?: Bundle(), entry.destination.arguments.mapValues { it.value.type })
}

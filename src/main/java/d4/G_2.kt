package d4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass

/** navigation-compose's NavGraphBuilder helpers under a minified name. */
object G_2 {
    /** composable<T>(deepLinks) { }: a screen destination for the route class [route], with its deep links. */
    @JvmStatic
    fun d0(builder: NavGraphBuilder, route: KClass<*>, deepLinks: List<NavDeepLink>, content: Any) {
        val destination = ComposeNavigatorDestinationBuilder(
            builder.provider.getNavigator(ComposeNavigator::class.java), route, emptyMap(),
            { entry -> f0.invokeWith(content, this, entry) },
        )
        deepLinks.forEach { destination.deepLink(it) }
        builder.destination(destination)
    }
}

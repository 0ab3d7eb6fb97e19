package C3

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import kotlin.reflect.KClass

/** DialogNavigatorDestinationBuilder's constructor under its minified name: a dialog destination for the route class [route]. */
fun t_2(navigator: DialogNavigator, route: KClass<*>, properties: DialogProperties, content: Any) =
    DialogNavigatorDestinationBuilder(navigator, route, emptyMap(), properties, { entry -> f0.invokeWith(content, entry) })

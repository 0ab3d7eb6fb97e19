package a

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import android.view.Gravity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

/** Navigation's type-safe route helpers under a minified name. */
object a_2 {
    /** NavBackStackEntry.toRoute: the route object the entry was opened with. */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <R : Any> T(entry: NavBackStackEntry, route: KClass<R>): R =
        route.serializer().decodeArguments(entry.arguments ?: Bundle(), entry.destination.arguments.mapValues { it.value.type })

    /**
     * A bottom sheet destination for the route string [route]: [content] (a ColumnScope content with
     * the entry) in a dialog window at the bottom of the screen; back or a tap outside closes it.
     */
    @JvmStatic
    fun q(builder: NavGraphBuilder, route: String, content: Any) {
        builder.dialog(route, dialogProperties = DialogProperties(usePlatformDefaultWidth = false)) { entry ->
            (LocalView.current.parent as? DialogWindowProvider)?.window?.setGravity(Gravity.BOTTOM)
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
                Column(Modifier.fillMaxWidth()) { f0.invokeWith(content, this, entry) }
            }
        }
    }
}

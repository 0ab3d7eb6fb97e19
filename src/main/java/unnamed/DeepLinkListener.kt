package unnamed

import android.content.Intent
import androidx.core.util.Consumer
import androidx.navigation.NavController
import app.main.MainViewModel

/** Opens the deep link of each new intent the activity receives (a tapped game alert, a link). */
class DeepLinkListener(private val viewModel: MainViewModel, private val navController: NavController) : Consumer<Intent> {
    override fun accept(value: Intent) {
        navController.handleDeepLink(value)
    }
}

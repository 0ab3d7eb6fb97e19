package B3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/** A navigation action (kind 8: the settings' resume step goes up from the settings while [owner] is resumed). */
class n_2(private val kind: Int, private val owner: LifecycleOwner, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) navController.navigateUp()
    }
}

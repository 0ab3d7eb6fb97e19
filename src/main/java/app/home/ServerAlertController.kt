package app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.selterex.app.navigation.Route

/**
 * Opens the backend's alert over the main screen: its dialog when the last app update brought a
 * new one, else its sheet when that is new. [settingsStore] and [adsManager] are the activity's
 * other bindings (ActivityComponent indices 2 and 3), handed over unresolved.
 */
class ServerAlertController(
    private val activity: ComponentActivity,
    @Suppress("unused") private val settingsStore: X9.c_2<*>,
    private val alertInfoChecker: AlertInfoChecker,
    @Suppress("unused") private val adsManager: X9.c_2<*>,
) {
    /** Checks for an alert each time the activity resumes, after the app data may have been refreshed. */
    fun observe(navController: NavController) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) showAlert(navController)
        })
    }

    /** Opens the alert's route; nothing while one is already shown. Returns whether it opened one. */
    fun showAlert(navController: NavController): Boolean {
        val current = navController.currentDestination
        if (current?.route == Route.Sheet.ServerAlert.route || current?.route == Route.Dialog.ServerAlert::class.qualifiedName) return false
        when {
            alertInfoChecker.shouldShowDialog() -> navController.navigate(Route.Dialog.ServerAlert)
            alertInfoChecker.shouldShowSheet() -> navController.navigate(Route.Sheet.ServerAlert.route)
            else -> return false
        }
        return true
    }
}

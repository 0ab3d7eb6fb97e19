package com.selterex.app.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ModuleComponent
import app.home.feed.ScheduleScreen
import app.home.feed.ScheduleViewModel
import com.selterex.app.navigation.Route
import com.selterex.app.ScoresApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's start. It injects itself through its ActivityComponent, which also makes the view
 * models of the destinations it hosts (Hilt's HiltViewModelFactory finds the component here).
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val component by lazy {
        val app = (application as ScoresApplication).generatedComponent() as AppComponent
        ActivityComponent(app, ModuleComponent(app), this)
    }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        component.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        // The schedule alone until app/navigation/screens/AppNavGraph.kt (ScreenContentLambda kind 7,
        // every screen, sheet and dialog) is in the build; its view model comes from the component.
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = Route.Screen.Schedule) {
                composable<Route.Screen.Schedule> { entry ->
                    val viewModel = viewModel<ScheduleViewModel>(entry, factory = Eb.o_2.z(entry, currentComposer))
                    ScheduleScreen(viewModel, {}, {}, {})
                }
            }
        }
    }
}

package com.selterex.app.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ModuleComponent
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
    }
}

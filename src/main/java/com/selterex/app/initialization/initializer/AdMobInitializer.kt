/*
 * Runs as an androidx.startup initializer after AppInitializer. It takes the application coroutine
 * scope from the component and constructs AdMobSetup inside a coroutine launched on that scope.
 */
package com.selterex.app.initialization.initializer

import android.content.Context
import androidx.startup.Initializer
import app.shared.AdMobSetup
import dagger.hilt.EntryPoints
import app.di.AppComponent
import entrypoint.AppEntryPoint
import kotlinx.coroutines.launch

@Suppress("unused")
class AdMobInitializer : Initializer<Unit> {
    override fun dependencies() = listOf(AppInitializer::class.java)

    override fun create(context: Context) {
        val applicationComponent = EntryPoints.get(context, AppEntryPoint::class.java) as AppComponent
        val coroutineScope = applicationComponent.applicationScopeProvider.get()

        // Because construction happens inside the launched coroutine, create can return before the
        // setup has finished.
        coroutineScope.launch {
            AdMobSetup(context, applicationComponent)
        }
    }
}

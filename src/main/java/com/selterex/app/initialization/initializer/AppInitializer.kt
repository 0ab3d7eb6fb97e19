/*
 * Runs as a startup initializer after LogInitializer. It registers two observers from the
 * application component with the process lifecycle, so they receive app-wide lifecycle events.
 */
package com.selterex.app.initialization.initializer

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import app.di.AppComponent
import entrypoint.AppEntryPoint

@Suppress("unused")
class AppInitializer : Initializer<Unit> {
    override fun dependencies() = listOf(LogInitializer::class.java)

    override fun create(context: Context) {
        val applicationComponent = EntryPoints.get(context, AppEntryPoint::class.java) as AppComponent
        val shingleObserver = applicationComponent.lifecycleObserverProvider.get()
        ProcessLifecycleOwner.get().lifecycle.addObserver(shingleObserver)
        // The cast throws ClassCastException if the provider yields any other type, which aborts
        // startup initialization.
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationComponent.shortcutObserver.get() as app.home.ShortcutObserver)
    }
}

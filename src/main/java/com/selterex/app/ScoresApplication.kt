/*
 * Serves as the Android application class. It builds the Hilt application component through an
 * ApplicationComponentManager, exposes that component to Hilt through generatedComponent, and
 * gives WorkManager a configuration whose worker factory comes from the same component. onCreate
 * reads the component once, guarded by the initialized flag, and stores its appComponentRef before
 * calling the superclass.
 */
package com.selterex.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppComponent
import di.ApplicationInjector
import entrypoint.AppEntryPoint

class ScoresApplication : Application(), Configuration.Provider, GeneratedComponentManager<Any> {
    lateinit var appComponent: X9.c_2<*>
    var initialized = false

    val componentManager = ApplicationComponentManager { AppComponent(this) }

    /**
     * Lazy, so EntryPoints.get runs on first access to the value rather than while the application
     * object is being constructed.
     */
    val entryPointLazy =
        lazy {
            EntryPoints.get(this, AppEntryPoint::class.java)
        }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** WorkManager builds its workers (the analytics worker) through the component's worker factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory((generatedComponent() as AppComponent).workerFactory.get() as WorkerFactory)
            .build()

    override fun onCreate() {
        // Keeps the component setup from running twice if onCreate is called again on this
        // instance.
        if (!initialized) {
            initialized = true
            val generated = componentManager.generatedComponent() as ApplicationInjector
            val component = generated as AppComponent
            appComponent = component.appComponentRef
        }

        super.onCreate()
    }
}

/*
 * Gets the application under Robolectric and forces the androidx-startup provider to be created by
 * acquiring a client for its authority. It then checks that appComponent holds the same instance
 * generatedComponent and the Hilt entry point return, that the component's module keeps the
 * application as context, and that the root logger has exactly one handler, a PlatformLogHandler.
 */
package com.selterex.app

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.logging.PlatformLogHandler
import dagger.hilt.EntryPoints
import entrypoint.AppEntryPoint
import java.util.logging.LogManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoresApplicationTest {
    @Test
    fun startCreatesTheApplicationComponent() {
        val app = ApplicationProvider.getApplicationContext<ScoresApplication>()
        // Android creates the manifest's startup provider as the process starts; Robolectric on first use.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val component = app.appComponent.get() as AppComponent

        assertSame(component, app.generatedComponent())
        assertSame(component, EntryPoints.get(app, AppEntryPoint::class.java))
        assertSame(app, component.module.context)
        assertTrue(LogManager.getLogManager().getLogger("").handlers.single() is PlatformLogHandler)
    }
}

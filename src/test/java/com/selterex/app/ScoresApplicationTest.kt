package com.selterex.app

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import dagger.hilt.EntryPoints
import entrypoint.AppEntryPoint
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoresApplicationTest {
    @Test
    fun startCreatesTheApplicationComponent() {
        val app = ApplicationProvider.getApplicationContext<ScoresApplication>()
        val component = app.appComponent.get() as AppComponent

        assertSame(component, app.generatedComponent())
        assertSame(component, EntryPoints.get(app, AppEntryPoint::class.java))
        assertSame(app, component.module.context)
    }
}

package app.di

import androidx.test.core.app.ApplicationProvider
import com.selterex.app.ScoresApplication

/** The started application's component, which the tests take the app's services from. */
fun appComponent() = ApplicationProvider.getApplicationContext<ScoresApplication>().appComponent.get() as AppComponent

package app.di

import android.app.Application
import android.content.Context
import di.ApplicationInjector
import entrypoint.AppEntryPoint

/**
 * The application's singleton component, in the shape of a Hilt-generated one: ScoresApplication
 * creates it through Hilt's ApplicationComponentManager, and Hilt's EntryPoints hands it to the
 * startup initializers. Its providers are ServiceFactory(this, id) and join it as their classes
 * come into the build.
 */
class AppComponent(application: Application) : ApplicationInjector, AppEntryPoint, W9.a_2 {
    /** The application context, read as module.context and appModule.context. */
    class ApplicationModule(@JvmField val context: Context)

    @JvmField
    val module = ApplicationModule(application)
    val appModule get() = module

    /** What ScoresApplication keeps as its appComponent: a provider of this component. */
    @JvmField
    val appComponentRef: X9.c_2<AppComponent> = X9.c_2 { this }
}

package app.di

import ads.AdConfig
import android.app.Application
import android.content.Context
import app.data.LogDataSource
import app.home.SessionManager
import attribution.FirebaseAttribution
import di.ApplicationInjector
import entrypoint.AppEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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

    // The startup initializers' providers, built by hand until ServiceFactory joins.
    // ServiceFactory case 19: the app-wide coroutine scope.
    val applicationScopeProvider: X9.c_2<CoroutineScope> =
        X9.a_2.a(X9.c_2 { CoroutineScope(SupervisorJob() + Dispatchers.IO) })

    // ServiceFactory case 11: AdConfig.
    val adConfigProvider: X9.c_2<AdConfig> = X9.a_2.a(X9.c_2 { AdConfig(module.context) })

    // ServiceFactory case 10 (LocalDataWriter, over case 9's DeviceLocalDataSource): the session observer.
    val lifecycleObserverProvider: X9.c_2<SessionManager> =
        X9.a_2.a(X9.c_2 { SessionManager(LogDataSource(module.context), Dispatchers.IO) })

    // ServiceFactory case 20: the Firebase wrapper that PlatformLogHandler writes to.
    val logWriterProvider: X9.c_2<FirebaseAttribution> = X9.a_2.a(X9.c_2 { FirebaseAttribution(Dispatchers.IO) })

    /** What ScoresApplication keeps as its appComponent: a provider of this component. */
    @JvmField
    val appComponentRef: X9.c_2<AppComponent> = X9.c_2 { this }
}

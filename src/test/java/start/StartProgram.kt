package start

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.selterex.app.ScoresApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the program under Robolectric and prints what started.
 * Its name keeps it out of the test run; `mvn test -Dtest=StartProgram` runs it. The app's calls go
 * to the replacement backend (stubs/backend), started first on 127.0.0.1 through backend.url.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ScoresApplication>()
        // Android creates the manifest's startup provider (the initializers) as the process starts.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        println("started application: ${app.javaClass.name}")
        println("application component: ${app.appComponent.get().javaClass.name}")
        println("backend: ${System.getProperty("backend.url")}")
    }

    companion object {
        private val backend = BackendServer()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("backend.url", backend.start())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}

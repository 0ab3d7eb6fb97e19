package start

import androidx.test.core.app.ApplicationProvider
import com.selterex.app.ScoresApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the program under Robolectric and prints what started.
 * Its name keeps it out of the test run; `mvn test -Dtest=StartProgram` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ScoresApplication>()
        println("started application: ${app.javaClass.name}")
        println("application component: ${app.appComponent.get().javaClass.name}")
    }
}

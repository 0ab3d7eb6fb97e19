package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.selterex.app.ScoresApplication
import com.selterex.app.ui.activities.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the program under Robolectric, MainActivity as Android starts
 * it, prints the route it shows and the games it lists, and saves a screenshot of its window to
 * target/start-screenshot.png (native graphics, so the picture is drawn). Its name keeps it out of
 * the test run; `mvn test -Dtest=StartProgram` runs it. The app's calls go to the replacement
 * backend (stubs/backend), started first on 127.0.0.1 through backend.url.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun texts(matcher: SemanticsMatcher) =
        compose.onAllNodes(matcher).fetchSemanticsNodes().map { node -> node.config[SemanticsProperties.Text].joinToString("  ") }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ScoresApplication>()
        // Android creates the manifest's startup provider (the initializers) as the process starts.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        println("started application: ${app.javaClass.name}")
        println("backend: ${System.getProperty("backend.url")}")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Tue 4/1")).fetchSemanticsNodes().isNotEmpty() }
            // The backend's alert opens over the schedule once the start-up load has stored it: shown, then closed.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Opening week")).fetchSemanticsNodes().isNotEmpty() }
            println("server alert dialog: Opening week (closed with Cancel)")
            compose.onNodeWithText("Cancel").performClick()
            val tab = texts(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and SemanticsMatcher.expectValue(SemanticsProperties.Selected, true))
            val route = mapOf("Scores" to "Schedule", "News" to "News", "Standings" to "Standings", "Stats" to "Leaders")[tab.single()]
            println("activity: ${MainActivity::class.java.name}, shown route: Route.Screen.$route (tab ${tab.single()})")
            // Today has no games in the backend's season: the first game day of the strip.
            compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Tue 4/1"))).performScrollToNode(hasText("Thu 4/3"))
            compose.onNodeWithText("Thu 4/3").performClick()
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Game alarm")).fetchSemanticsNodes().isNotEmpty() }
            println("games of Thu 4/3:")
            texts(hasClickAction() and hasAnyDescendant(hasText("Game alarm"))).forEach { println("  $it") }
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/start-screenshot.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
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

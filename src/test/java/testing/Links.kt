package testing

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selterex.app.ui.activities.MainActivity
import org.robolectric.util.ReflectionHelpers

/** Opens [uri] in a new task of its own, as a link opens the app (else the nav controller restarts the task for it). */
fun launchLink(uri: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
    Intent(Intent.ACTION_VIEW, Uri.parse(uri), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
)

/** Hands [uri] to the running activity, as a link the app receives while open. */
fun ActivityScenario<MainActivity>.openLink(uri: String) = onActivity {
    ReflectionHelpers.callInstanceMethod<Unit>(
        it, "onNewIntent",
        ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))),
    )
}

package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Tells [contract] when the screen's lifecycle resumes and pauses, while the screen is shown. */
@Composable
fun ScreenLifecycle(contract: ScreenContract) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, contract) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> contract.onResume()
                Lifecycle.Event.ON_PAUSE -> contract.onPause()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

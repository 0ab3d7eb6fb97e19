package com.selterex.app.compose.lifecycle

import X.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LocalLifecycleOwner

/** What is told when the screen's lifecycle resumes and pauses. */
interface ResumePauseObserver {
    fun onResume()

    fun onPause()
}

/** Tells the observer of a pause, or of leaving composition while resumed. */
class ResumePauseEffectResult(
    @Suppress("UNUSED_PARAMETER") scope: LifecycleResumePauseEffectScope,
    private val observer: ResumePauseObserver,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = observer.onPause()
}

/** Keeps [observer] on the current lifecycle owner's lifecycle while this is in composition. */
fun LifecycleEffect(observer: LifecycleObserver, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1_611_001_901)
    restart.compose {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, observer, LifecycleEffectSetup(owner, observer))
    }
    restart.endRestartGroup()?.updateScope(LifecycleEffectContent(observer, changed))
}

/** Tells [observer] of each resume of the current lifecycle owner and of the pause that follows. */
fun LifecycleResumePauseEffect(observer: ResumePauseObserver, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1_611_001_902)
    restart.compose { LifecycleResumeEffect(observer, effects = LifecycleResumePauseEffectSetup(observer)) }
    restart.endRestartGroup()?.updateScope(LifecycleResumePauseEffectContent(observer, changed))
}

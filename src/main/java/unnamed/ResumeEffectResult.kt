package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/** A resume effect whose work needs no undoing on pause. */
class ResumeEffectResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}

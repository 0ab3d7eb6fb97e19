package com.selterex.app.compose.lifecycle

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/** Notifies the observer on resume and returns the pause/dispose handler. */
internal class LifecycleResumePauseEffectSetup(
  private val observer: ResumePauseObserver,
) : Function1<LifecycleResumePauseEffectScope, ResumePauseEffectResult> {
  override fun invoke(scope: LifecycleResumePauseEffectScope): ResumePauseEffectResult {
    observer.onResume()
    // Scope and observer are kept so the result can respond on pause or dispose after this resume.
    return ResumePauseEffectResult(scope, observer)
  }
}

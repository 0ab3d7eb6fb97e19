/*
 * Keeps the observer and the original change flags so that invoke can call
 * LifecycleResumePauseEffect again with the composer it receives.
 */
package com.selterex.app.compose.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Re-invokes [LifecycleResumePauseEffect] when its scope is recomposed. */
internal class LifecycleResumePauseEffectContent(
  private val observer: ResumePauseObserver,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Bit 0 is set on the saved flags, and the flags argument is ignored.
    LifecycleResumePauseEffect(observer, composer, updateChangedFlags(changed or 1))
  }
}

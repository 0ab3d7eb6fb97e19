/*
 * Keeps the observer and the original change flags so that invoke can call LifecycleEffect again
 * with whatever composer it receives.
 */
package com.selterex.app.compose.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleObserver

/** Re-invokes [LifecycleEffect] when its scope is recomposed. */
internal class LifecycleEffectContent(
  private val observer: LifecycleObserver,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Bit 0 is set on the saved flags, and the incoming flags argument is not used.
    LifecycleEffect(observer, composer, updateChangedFlags(changed or 1))
  }
}

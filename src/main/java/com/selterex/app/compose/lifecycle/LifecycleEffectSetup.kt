/*
 * Registers the observer on the owner's lifecycle when the disposable effect starts, and gives
 * Compose an ObserverRemoval as the effect's dispose result.
 */
package com.selterex.app.compose.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ObserverRemoval

/** Adds the observer to the owner's lifecycle when the disposable effect starts. */
internal class LifecycleEffectSetup(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleObserver,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
  override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    lifecycleOwner.lifecycle.addObserver(observer)
    // The result is built from the same owner and observer that were just added, so the pair stays
    // together.
    return ObserverRemoval(11, lifecycleOwner, observer)
  }
}

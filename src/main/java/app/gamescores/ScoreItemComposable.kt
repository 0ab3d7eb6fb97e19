/*
 * Renders one lazy-list item: it skips to the group end when the flag bits and composer allow
 * skipping, otherwise makes a single delegated call.
 */
package app.gamescores

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

object ScoreItemComposable : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
    val composer = composer
    val i = intValue
    if ((i and 17) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    B.f_2.b(composer, B.f_2.g(j0.p_2.b))
    return
  }
}

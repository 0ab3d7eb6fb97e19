/*
 * Reads LocalViewModelStoreOwner's current value by calling a composable lambda directly with a
 * Composer.
 */
package o2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** LocalViewModelStoreOwner under its minified name: a reads its current value. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): ViewModelStoreOwner? {
        val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        // The cast relies on a composable lambda taking (Composer, Int); 0 passes no changed
        // flags.
        return (current as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
    }
}

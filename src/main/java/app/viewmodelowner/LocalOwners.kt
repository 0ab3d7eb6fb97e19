package app.viewmodelowner

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner as the UiComposer-style destinations read it (o2.a_2 under its minified name). */
object LocalOwners {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = o2.a_2.a(composer)
}

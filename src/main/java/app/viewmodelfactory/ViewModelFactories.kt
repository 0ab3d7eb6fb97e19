package app.viewmodelfactory

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The hiltViewModel factory lookup as the UiComposer-style destinations call it (Eb.o_2.z under its minified name). */
object ViewModelFactories {
    @JvmStatic
    fun qualifierFor(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = Eb.o_2.z(owner, composer)
}

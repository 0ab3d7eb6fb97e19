@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Eb

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import util.findActivity

/** A merged class of minified helpers. */
object o_2 {
    /**
     * createHiltViewModelFactory: a back stack entry's view models come from the activity's
     * component; any other owner's from its own default factory (null here).
     */
    @JvmStatic
    fun z(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        if (owner !is NavBackStackEntry) return null
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        val activity = composer.consume(LocalContext).findActivity() as Activity
        return HiltViewModelFactory.createInternal(activity, owner.defaultViewModelProviderFactory)
    }
}

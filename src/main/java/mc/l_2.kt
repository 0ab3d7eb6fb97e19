package mc

import X.k
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** stringResource under a minified name. */
object l_2 {
    @JvmStatic
    fun A(id: Int, composer: Composer): String = composer.k(LocalContext).getString(id)
}

package B

import X.compose
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer under a minified name. */
object f_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    /** navigationBarsPadding, the room the list's last item leaves for the navigation bar. */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

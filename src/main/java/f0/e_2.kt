package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Composable lambdas under a minified name: e keeps block as the composable lambda of key. */
object e_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

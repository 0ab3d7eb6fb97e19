/*
 * Holds two unrelated composable bodies behind one four-argument function type, chosen by variant.
 * The two captured values change meaning with the branch, so each branch casts them to the types
 * it needs.
 */
package app.navigation.screens

import U.b1_2
import X.V
import X.p
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref
import news.NewsScreen
import app.news.NewsViewModel
import tabs.Tab
import topbar.TopBarState

/** Case 0 shows the news destination; any other case shows the animated heading stat text. */
class TabContentLambda(
    @JvmField val variant: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        receiver: Any?,
        argument: Any?,
        composerArgument: Any?,
        changedArgument: Any?,
    ) {
        // Only 0 selects the news branch; every other value, negative ones included, takes the
        // else branch.
        when (variant) {
            // Here firstCapture must be a Ref.ObjectRef<Tab> and secondCapture the top bar
            // callback. The branch records Tab.News, resolves a NewsViewModel (throwing
            // IllegalStateException without an owner) and renders NewsScreen.
            0 -> {
                receiver as AnimatedContentScope
                argument as NavBackStackEntry
                val composer = composerArgument as Composer
                (changedArgument as Number).toInt()
                (firstCapture as Ref.ObjectRef<Tab>).element = Tab.News
                // Resolve the view model from the current ViewModelStoreOwner.
                composer.V(1890788296)
                val owner = o2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Eb.o_2.z(owner, composer)
                composer.V(1729797275)
                val extras =
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else n2.a_2.b
                val created: ViewModel = k7.a_2.g(NewsViewModel::class.java, owner, factory, extras, composer)
                composer.p(false)
                composer.p(false)
                NewsScreen(created as NewsViewModel, secondCapture as (TopBarState) -> Unit, composer, 0)
            }
            else -> {
                // Here argument must be a String, firstCapture a Modifier and secondCapture a
                // TextStyle; mismatched captures throw ClassCastException.
                receiver as AnimatedContentScope
                val stat = argument as String
                val composer = composerArgument as Composer
                val composable = (changedArgument as Number).toInt()
                // The changed flags are shifted right by 3 and masked with 0xe. For example,
                // composable = 48 gives 48 shr 3 = 6, and 6 and 0xe = 6.
                b1_2.b(
                    stat, firstCapture as Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    secondCapture as TextStyle, composer, (composable shr 3) and 0xe, 0, 65532,
                )
            }
        }
    }
}

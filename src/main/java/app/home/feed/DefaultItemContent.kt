/*
 * Default lazy-list item content as a plain function of scope, composer and changed value: it
 * skips to the group end when the value masked with 0x11 equals 16 and the composer is skipping,
 * otherwise it calls B.f_2.b.
 */
package app.home.feed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function3

object DefaultItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, value: Int) {
        if ((value and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        B.f_2.b(composer, B.f_2.g(j0.p_2.b))
    }
}

/*
 * Composable body that draws RefreshIndicatorPlaceholder for the captured refreshing flag; its
 * first argument is ignored.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import td.TernaryFunction

internal class SimpleTopBarLambda1(private val refreshing: Boolean) : Lambda<Any>(3), TernaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // Example: flags 16 mask with 0x51 to 16 and may skip; flags 17 mask to 17, so the
        // placeholder is drawn again.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RefreshIndicatorPlaceholder(0, 2, composer, null, refreshing)
        }
        return Unit
    }
}

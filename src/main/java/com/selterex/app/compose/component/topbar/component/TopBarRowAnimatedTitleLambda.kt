/*
 * Single shared instance that ignores its argument and returns d_2.g applied to the fixed values
 * w.a and y_2.a.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.animation.d_2
import androidx.compose.animation.w
import androidx.compose.animation.y_2
import kotlin.jvm.internal.Lambda
import td.UnaryFunction

internal object TopBarRowAnimatedTitleLambda : Lambda<Any>(1), UnaryFunction {
    override fun invoke(p1: Any?): Any {
        val result = d_2.g(w.a, y_2.a)
        return result
    }
}

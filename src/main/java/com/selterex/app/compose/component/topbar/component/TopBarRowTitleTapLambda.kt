/*
 * Wraps a tap handler as a no-argument function that calls it and returns Unit.
 */
package com.selterex.app.compose.component.topbar.component

import kotlin.jvm.internal.Lambda
import td.NullaryFunction

internal class TopBarRowTitleTapLambda(private val onTitleTap: NullaryFunction) : Lambda<Any>(0),
    NullaryFunction {
    override fun invoke(): Any {
        onTitleTap.invoke()
        return Unit
    }
}

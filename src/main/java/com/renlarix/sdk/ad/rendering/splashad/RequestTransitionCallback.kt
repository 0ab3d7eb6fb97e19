/*
 * Supplies one shared, stateless callback whose invocation does nothing.
 */
package com.renlarix.sdk.ad.rendering.splashad

/**
 * As an object implementing () -> Unit, it fits any no-argument callback parameter.
 */
internal object RequestTransitionCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

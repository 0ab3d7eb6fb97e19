/*
 * Function object whose invoke always throws an IllegalStateException saying LocalSafeUriHandler
 * was not found.
 */
package com.selterex.app.ui.activities

private object LocalSafeUriHandlerDefault : () -> Nothing {
    override fun invoke(): Nothing {
        error("LocalSafeUriHandler not found")
    }
}

/*
 * Function object whose invoke always throws an IllegalStateException saying
 * LocalAdControllerProvider was not found.
 */
package com.selterex.app.ui.activities

private object LocalAdControllerProviderDefault : () -> Nothing {
    override fun invoke(): Nothing {
        error("LocalAdControllerProvider not found")
    }
}

/*
 * Runs the shortcuts configuration's createShortcuts each time it is invoked.
 */
package com.selterex.app.provider

internal class ShortcutsConfigurationOnStop(
    private val shortcutsConfiguration: ShortcutsConfiguration,
) {

    suspend operator fun invoke() {
        shortcutsConfiguration.createShortcuts()
    }

}

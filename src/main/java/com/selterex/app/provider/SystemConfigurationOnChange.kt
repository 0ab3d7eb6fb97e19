/*
 * Emits into the configuration's flow whether the accelerometer rotation system setting is on,
 * each time it is invoked.
 */
package com.selterex.app.provider

import android.provider.Settings

internal class SystemConfigurationOnChange(
    private val systemConfiguration: SystemConfiguration,
) {

    suspend operator fun invoke() {
        // A missing setting reads as 0, so only a stored 1 emits true.
        systemConfiguration.flow.emit(
            Settings.System.getInt(
                systemConfiguration.context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0,
            ) == 1
        )
    }

}

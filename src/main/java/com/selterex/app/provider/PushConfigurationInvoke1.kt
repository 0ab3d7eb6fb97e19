/*
 * Runs the push token repository's sync as a suspending call.
 */
package com.selterex.app.provider

internal class PushConfigurationInvoke1(private val provider: PushConfiguration) {
    suspend operator fun invoke() {
        provider.pushTokenRepository.sync()
    }
}

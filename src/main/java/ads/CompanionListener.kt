/*
 * Forwards companion render events to a CompanionCallback: clicks become click calls, and errors
 * are reported and wrapped in a NimbusError before failing the callback.
 */
package ads

import com.adsbynimbus.NimbusError

import reporting.reportError

class CompanionListener(
    val callback: CompanionCallback,
    val session: AdSession,
) : ChannelKey {
    override fun onError(e: NimbusError) {
        reportError(session.config as AdConfig, 16)
        val error = NimbusError(4, "Error rendering static web companion", e)
        // State 5 skips fail, but only after the report has already run.
        if (callback.state == 5) {
            return
        }
        callback.fail(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        if (adEvent == AdEvent.CLICKED) {
            callback.click()
        }
    }
}

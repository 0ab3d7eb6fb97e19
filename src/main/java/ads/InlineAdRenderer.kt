/*
 * Finds the renderer for the ad and renders it into the container, wrapping the caller's listener
 * and a new AdHolder in a RenderListener. If no renderer is found, the listener, cast to
 * ErrorListener, gets code 4.
 */
package ads

import android.widget.FrameLayout
import com.adsbynimbus.NimbusError
import core.AdHolder
import errors.ErrorListener
import render.RenderListener
import response.AdResponse

object InlineAdRenderer {
    fun render(ad: AdResponse, container: FrameLayout, listener: FetchGameContinuation) {
        // A renderer registered under the network name wins, and the ad type is tried only when
        // the network has no entry.
        val renderer = AdRenderer.renderers[ad.settings.network] ?: AdRenderer.renderers[ad.settings.type]
        if (renderer != null) {
            val holder = AdHolder(ad, AdRenderer.tag)
            renderer.renderAd(holder.response as AdResponse, container, RenderListener(listener, holder))
        }
        else (listener as ErrorListener).onError(NimbusError(4,
                "No renderer installed for inline ${ad.settings.network} ${ad.settings.type}", null))
    }
}

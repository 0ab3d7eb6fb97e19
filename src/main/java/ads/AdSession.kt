/*
 * Builds the companion state for one ad response: companion creatives are gathered from the
 * config's inline ad, filtered, and ordered by a size score against the bid's dimensions. The
 * first ordered companion that resolves to a static image is chosen. If its MIME type is in
 * bitmapMimeTypes, a decode starts at once on the IO dispatcher. LoadCompanionBitmapCoroutine
 * later awaits that job, and RenderCompanionCoroutine falls back to walking the ordered list.
 */
package ads

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import response.AdResponse

class AdSession {
    val ad: Any
    val config: Any
    val scope: Any
    val companionCreative: Any?
    val trackingEvents: Serializable
    /**
     * Only the no-argument constructor sets this; the main constructor leaves it null.
     */
    var cache: Any? = null
    /**
     * Holds a Deferred only when the chosen companion's MIME type is a bitmap type, and null
     * otherwise; LoadCompanionBitmapCoroutine awaits it as Deferred<Result<Bitmap>>.
     */
    val resourceJob: Any?
    val creatives: Collection<*>
    var onlyNimbusInjected: Boolean = false

    /**
     * Fills every field except the flag with empty hash collections rather than ad data.
     */
    constructor() {
        ad = HashMap<Any?, Any?>()
        config = HashMap<Any?, Any?>()
        scope = HashMap<Any?, Any?>()
        trackingEvents = HashSet<Any?>()
        creatives = HashSet<Any?>()
        resourceJob = HashSet<Any?>()
        cache = HashMap<Any?, Any?>()
        companionCreative = WeakHashMap<Any?, Any?>()
    }

    constructor(ad: AdResponse, config: AdConfig, scope: CoroutineScope) {
        this.ad = ad
        this.config = config
        this.scope = scope
        trackingEvents = app.shared.J_2.K(DefaultTrackingEvents.instance)

        var companions: Iterable<CompanionCreative> = emptyList()

        // Without a config entry the list stays empty, so no companion is chosen and
        // onlyNimbusInjected ends up true.
        config.entry?.let { entry ->
            val collected = ArrayList<CompanionCreative>()
            (entry.inlineAd.creatives.items as ArrayList<Creative>).forEach { creative ->
                creative.companionAds?.let { collected.addAll(it.companions) }
            }
            companions = collected
        }

        val bid = ad.bid
        val width = bid.width
        val height = bid.height
        // For example, a 300 by 250 bid gives an aspect ratio of 1.2.
        val aspectRatio = width.toFloat() / height

        val sorted = companions
            .filterNot { resourceType(it) == 5 }
            .sortedWith(compareBy(CompanionSizeScore(aspectRatio, width, height)))
        this.creatives = sorted

        // The first companion backed by a static resource
        val companion = sorted
            .firstOrNull { creative ->
                val staticResource = creative.staticResource
                val url = staticResource?.url
                // A non-empty static URL wins over HTML, which wins over an iframe, so only
                // companions with a static URL set pass the check below.
                val resource = if (!url.isNullOrEmpty()) {
                    StaticCompanionResource(staticResource!!.url, staticResource.creativeType)
                } else {
                    val html = creative.htmlResource
                    if (!html.isNullOrEmpty()) {
                        HtmlCompanionResource(html)
                    } else {
                        val frame = creative.iFrameResource
                        if (!frame.isNullOrEmpty()) IFrameCompanionResource(frame) else null
                    }
                }
                resource is StaticCompanionResource
            }
        companionCreative = companion

        // Images of a supported type are decoded ahead of time
        resourceJob = if (companion != null) {
            val staticResource = companion.staticResource
            val url = staticResource?.url
            val resource = if (!url.isNullOrEmpty()) {
                StaticCompanionResource(staticResource!!.url, staticResource.creativeType)
            } else {
                val html = companion.htmlResource
                if (!html.isNullOrEmpty()) {
                    HtmlCompanionResource(html)
                } else {
                    val frame = companion.iFrameResource
                    if (!frame.isNullOrEmpty()) IFrameCompanionResource(frame) else null
                }
            }
            val image = resource as? StaticCompanionResource
            if (image != null) {
                val type = mimeType(image)?.lowercase()
                if (type in bitmapMimeTypes) {
                    // The decode runs on the IO dispatcher while construction continues, and this
                    // session is handed to the decode coroutine.
                    scope.async(Dispatchers.IO, block = DecodeCompanionBitmapCoroutine(this, image))
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // True when no companion survived filtering or every remaining one has the id
        // nimbus-injected.
        onlyNimbusInjected =
            sorted.isEmpty() || sorted.all {
                it.id == "nimbus-injected"
            }
    }
}

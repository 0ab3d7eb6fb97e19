/*
 * Holds a parsed VAST ad as plain objects. The document keeps a version and one ad, whose inline
 * part carries its system, title, impressions, creatives, optional verifications, error URLs and
 * optional extensions. Each creative may hold a linear part and companion ads. The linear part has
 * duration, tracking events, clicks and media files. Verifications appear both directly on the ad
 * and inside extensions.
 */
package O4

// An ad SDK's VAST document model under its minified names, as Helpers' copy of the SDK's VAST
// parser (parseVast, which nothing calls) builds it.

/** The document: a the version, b the ad. */
class O0_2 {
    /**
     * Both fields start null and are set after construction, so a reader must handle a document
     * with no version or no ad.
     */
    @JvmField var a: String? = null
    @JvmField var b: t0_2? = null
}

class t0_2(@JvmField val inLine: F0_2)

class F0_2(
    @JvmField val adSystem: String, @JvmField val adTitle: u0_2, @JvmField val impressions: List<E0_2>,
    @JvmField val creatives: A0_2, @JvmField val adVerifications: w0_2?, @JvmField val errors: List<String>,
    @JvmField val extensions: D0_2?
)

class u0_2(@JvmField val title: String)

class E0_2(@JvmField val url: String, @JvmField val id: String?)

class A0_2(@JvmField val creatives: List<z0_2>)

class z0_2(@JvmField val linear: H0_2?, @JvmField val companionAds: y0_2?)

class H0_2(@JvmField val duration: B0_2?, @JvmField val trackingEvents: M0_2, @JvmField val videoClicks: N0_2?, @JvmField val mediaFiles: J0_2)

class B0_2(@JvmField val duration: String)

class N0_2(@JvmField val clickThrough: String, @JvmField val clickTracking: String)

class J0_2(@JvmField val mediaFiles: List<I0_2>)

/**
 * bitrate and the two scaling flags may be null, while height, width, delivery and type are always
 * present.
 */
class I0_2(
    @JvmField val url: String, @JvmField val bitrate: Int?, @JvmField val height: Int, @JvmField val width: Int,
    @JvmField val delivery: String, @JvmField val maintainAspectRatio: Boolean?, @JvmField val scalable: Boolean?,
    @JvmField val type: String
)

class M0_2(@JvmField val events: List<L0_2>)

class L0_2(@JvmField val url: String, @JvmField val event: String?)

class y0_2(@JvmField val companions: List<x0_2>)

/**
 * Any of the three resource kinds may be null; width and height are always set.
 */
class x0_2(
    @JvmField val id: String?, @JvmField val trackingEvents: M0_2, @JvmField val clickThrough: String?,
    @JvmField val clickTrackings: List<String>, @JvmField val staticResource: K0?, @JvmField val iframeResource: String?,
    @JvmField val htmlResource: String?, @JvmField val width: Int, @JvmField val height: Int
)

class K0(@JvmField val url: String, @JvmField val creativeType: String?)

class w0_2(@JvmField val verifications: List<v0_2>)

class v0_2(@JvmField val resources: List<G0_2>, @JvmField val trackingEvents: M0_2?, @JvmField val vendor: String?, @JvmField val parameters: String?)

class G0_2(@JvmField val apiFramework: String?, @JvmField val browserOptional: Boolean, @JvmField val script: String)

class D0_2(@JvmField val extensions: List<C0_2>)

/**
 * An extension may carry its own verifications, beside the inline ad's adVerifications.
 */
class C0_2(@JvmField val type: String?, @JvmField val verifications: w0_2?)

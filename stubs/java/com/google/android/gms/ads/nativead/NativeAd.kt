// Stand-in for Google Mobile Ads' native ad views (com.google.android.gms:play-services-ads, not
// used here as it needs the User Messaging Platform, which is not served): plain containers.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** Shows no media here; the scale type is the one a real ad's image would take. */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @Suppress("UNUSED_PARAMETER")
    fun setImageScaleType(scaleType: ImageView.ScaleType) {}
}

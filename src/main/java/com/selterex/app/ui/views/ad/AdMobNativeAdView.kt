/*
 * Frame layout that hosts a native ad's views. After inflation it checks that the required child
 * views exist and sets the media view to center-crop. The lazy binding is first read in
 * onFinishInflate, once the children are inflated, so the lookups can find them. Detaching only
 * logs a message before the superclass handles detachment.
 */
package com.selterex.app.ui.views.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.s_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.selterex.app.compose.screen.schedule.AdLogger
import com.sports.schedules.scores.baseball.mlb.R
import databinding.NativeAdViewBinding

class AdMobNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Every view of the layout must be present; the binding keeps only the media view.
    private val binding by lazy {
        val view = this
        // id always holds the ID being checked, so a null lookup leaves that view's ID here for
        // the error; for example, if the icon view is absent, id is R.id.adIconView at the throw.
        var id = R.id.adCtaView
        if (s_2.s<AppCompatTextView>(view, R.id.adCtaView) != null) {
            id = R.id.adIconView
            if (s_2.s<AppCompatImageView>(view, R.id.adIconView) != null) {
                id = R.id.adMobMediaView
                // This is the only lookup result kept, because the binding is built from it alone.
                val adMobMediaView = s_2.s<MediaView>(view, R.id.adMobMediaView)
                if (adMobMediaView != null) {
                    id = R.id.adSponsoredView
                    if (s_2.s<AppCompatTextView>(view, R.id.adSponsoredView) != null) {
                        id = R.id.adSummaryView
                        if (s_2.s<AppCompatTextView>(view, R.id.adSummaryView) != null) {
                            id = R.id.adTitleView
                            if (s_2.s<AppCompatTextView>(view, R.id.adTitleView) != null) {
                                id = R.id.nativeInnerContainer
                                if (s_2.s<LinearLayoutCompat>(view, R.id.nativeInnerContainer) != null) {
                                    id = R.id.unifiedView
                                    if (s_2.s<NativeAdView>(view, R.id.unifiedView) != null) {
                                        // Reached only when all eight lookups return non-null.
                                        return@lazy NativeAdViewBinding(adMobMediaView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID of the failed lookup into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        // The throw escapes from the first read of binding in onFinishInflate; lazy does not store
        // a failed result, so a later read would run the checks again.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDetachedFromWindow() {
        AdLogger.log(AdLogger.logTag(this), "destroying native ad")
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        // The superclass call comes first, so the children exist before binding's lookups run.
        super.onFinishInflate()
        binding.adMobMediaView.apply {
            setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
    }
}

package databinding

import com.google.android.gms.ads.nativead.MediaView

/** The binding of layout/native_ad_view.xml as AdMobNativeAdView keeps it: the media view. */
class NativeAdViewBinding(val adMobMediaView: MediaView)

package app.shared

import android.content.Context
import app.di.AppComponent
import com.google.android.gms.ads.MobileAds

/** Starts Google Mobile Ads for the app. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AdMobSetup(context: Context, component: AppComponent) = MobileAds.initialize(context)

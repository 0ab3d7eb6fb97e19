package com.selterex.app.ads

import ads.AdPlacement
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.di.ActivityComponent
import com.sports.schedules.scores.baseball.mlb.R
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.MutableStateFlow
import util.findActivity

/**
 * An inline ad slot of a list (a schedule ad row, a news slot): it asks the activity's ad
 * controller (ActivityComponent's AdsManager binding) for [placement]'s ad once, and shows the
 * native ad view once a network fills it; with none filled it takes no room. A host that is not
 * the app's activity has no controller, and its slots ask nothing.
 */
@Composable
fun NativeAdSlot(placement: AdPlacement, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val ad by remember(placement) {
        val component = (context.findActivity() as? GeneratedComponentManager<*>)?.generatedComponent() as? ActivityComponent
        (component?.dataProvider?.get() as? AdController)?.request(placement) ?: MutableStateFlow(null)
    }.collectAsState()
    Box(modifier.fillMaxWidth()) {
        if (ad != null) {
            AndroidView({ LayoutInflater.from(it).inflate(R.layout.native_ad_view, null) }, Modifier.fillMaxWidth())
        }
    }
}

/*
 * Fills a Crashlytics custom-keys builder with app context: the app type, store and league as
 * analytics values from the wrapper's config, plus the default time zone id and the locale from
 * the context.
 */
package com.selterex.app.attribution.wrapper

import android.content.Context
import com.selterex.app.compose.screen.schedule.AdLogger
import com.selterex.domain.model.league.getAnalyticsValue
import crashlytics.CustomKeysBuilder
import java.util.TimeZone

internal class FirebaseWrapperInitialize21(
    private val wrapper: FirebaseWrapper,
    private val context: Context,
    private val adsRemoved: Boolean,
) : (CustomKeysBuilder) -> Unit {
    override fun invoke(keys: CustomKeysBuilder) {
        with(keys) {
            key("type", wrapper.appConfig.appType.getAnalyticsValue())
            key("store", wrapper.appConfig.store.getAnalyticsValue())
            key("league", wrapper.appConfig.leagueConfig.getAnalyticsValue())
            key("timezone", TimeZone.getDefault().id)
            key("locale", AdLogger.locale(context))
            // This flag goes through the crashlytics object's setCustomKey rather than the
            // builder's key call used above.
            crashlytics.setCustomKey("ads_removed", adsRemoved)
        }
    }
}

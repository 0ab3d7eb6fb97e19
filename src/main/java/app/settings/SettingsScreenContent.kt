/*
 * Emits the whole settings screen into a lazy list in a fixed order of sections, each opened by a
 * header and made of setting rows separated by dividers. Flags in the config decide which optional
 * rows appear, and each row receives its matching callback or state from the constructor. The list
 * itself holds no logic beyond ordering and gating. It runs as a plain function on a LazyListScope
 * and re-emits everything from the current config on each call.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Implementing the function type lets an instance be passed directly wherever list content is
 * expected.
 */
class SettingsLazyListContent(
  private val config: SettingsState,
  private val modeContent: (AppearanceMode) -> Unit,
  private val themeContent: () -> Unit,
  private val keepScreenOnContent: (Boolean) -> Unit,
  private val hideScoresContent: (Boolean) -> Unit,
  private val longNamesContent: (Boolean) -> Unit,
  private val logosContent: (Boolean) -> Unit,
  private val headshotsContent: (Boolean) -> Unit,
  private val weatherContent: (Boolean) -> Unit,
  private val oddsContent: (Boolean) -> Unit,
  private val lockPortraitContent: (Boolean) -> Unit,
  private val tvContent: (ChannelKey) -> Unit,
  private val radioContent: (ChannelKey) -> Unit,
  private val timeZoneContent: () -> Unit,
  private val feedbackContent: () -> Unit,
  private val clearNotificationsContent: MutableState<Boolean>,
  private val clearCacheContent: MutableState<Boolean>,
  private val manageSubscriptionContent: () -> Unit,
  private val rateContent: () -> Unit,
  private val shareContent: () -> Unit,
  private val appsContent: (Context, OtherApp) -> Unit,
  private val termsContent: () -> Unit,
  private val privacyContent: () -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) = with(scope) {
    item("header-appearance") { AppearanceHeader() }
    item("mode") {
      ModeSetting(config, modeContent)
    }

    item("header-theme") { ThemeHeader() }
    item("theme") {
      ThemeSetting(themeContent, config)
    }

    item("header-preferences") { PreferencesHeader() }
    item("keep-screen-on") {
      KeepScreenOnSetting(config, keepScreenOnContent)
    }

    // Dividers carry no key, so the lazy list keys them by position. Setting rows use fixed string
    // keys, which must stay unique.
    item { SettingsDivider() }
    item("hide-scores") {
      HideScoresSetting(config, hideScoresContent)
    }

    // Each optional row emits its own leading divider, so a false flag removes both and never
    // leaves a doubled divider. For example, with long names and logos hidden, hide-scores is
    // followed directly by the next enabled row's divider.
    if (config.showLongNameOption) {
      item { SettingsDivider() }
      item("long-names") {
        LongNamesSetting(config, longNamesContent)
      }
    }

    if (config.showLogoOption) {
      item { SettingsDivider() }
      item("logos") {
        LogosSetting(config, logosContent)
      }
    }

    if (config.showHeadshotOption) {
      item { SettingsDivider() }
      item("headshots") {
        HeadshotsSetting(config, headshotsContent)
      }
    }

    if (config.showWeatherOption) {
      item { SettingsDivider() }
      item("weather") {
        WeatherSetting(config, weatherContent)
      }
    }

    item { SettingsDivider() }
    item("odds") {
      OddsSetting(config, oddsContent)
    }

    if (config.lockOrientationOption) {
    item { SettingsDivider() }
    item("lock-portrait") {
      LockPortraitSetting(config, lockPortraitContent)
    }}

    item { SettingsDivider() }
    item("tv") { TvSetting(config, tvContent) }

    if (config.supportRadio) {
      item { SettingsDivider() }
      item("radio") { RadioSetting(config, radioContent) }
    }

    item { SettingsDivider() }
    item("time-zone") {
      TimeZoneSetting(timeZoneContent, config)
    }

    // Headers are not preceded by a divider; a new section starts right after the last row of the
    // previous one.
    item("header-help") { HelpHeader() }
    item("feedback") {
      FeedbackSetting(feedbackContent)
    }

    item { SettingsDivider() }
    item("clear-notifications") {
      ClearNotificationsSetting(clearNotificationsContent)
    }

    item { SettingsDivider() }
    item("clear-cache") {
      ClearCacheSetting(clearCacheContent)
    }

    if (config.premiumFeatureEnabled) {
      item { SettingsDivider() }
      item("manage-subscription") {
        ManageSubscriptionSetting(manageSubscriptionContent)
      }
    }

    item("header-sharing") { SharingHeader() }
    item("rate") {
      RateSetting(rateContent)
    }

    item { SettingsDivider() }
    item("share") {
      ShareSetting(shareContent)
    }

    item("header-other") { OtherHeader() }
    // Keys come from each app id, so two apps sharing an id would clash in the list. With three
    // apps the output is app, divider, app, divider, app; with none, only the header remains.
    for ((i, appItem) in config.otherApps.withIndex()) {
      item("app-${appItem.id}") {
        OtherAppSetting(appsContent, appItem)
      }
      // No divider after the last app
      if (i != config.otherApps.lastIndex) {
        item { SettingsDivider() }
      }
    }

    item("header-legal") { LegalHeader() }
    item("terms") {
      TermsSetting(termsContent)
    }

    item { SettingsDivider() }
    item("privacy-policy") {
      PrivacyPolicySetting(privacyContent)
    }

    item("scores-app") { SelteRexHeader() }
    item("disclaimer") {
      DisclaimerText(config)
    }
    // A closing divider follows the disclaimer, which is the last item in the list.
    item { SettingsDivider() }
  }
}

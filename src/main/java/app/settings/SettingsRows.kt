/*
 * Compose rows for the settings list, all built on ClickRow: a full-width clickable row with a
 * title, an optional grey subtitle and a trailing slot. ToggleRow adds a Switch to it and
 * OptionRow a dropdown, and each public setting function pairs a string resource with one
 * SettingsState field and one of these rows. None of them stores a choice: values come in through
 * SettingsState and changes leave through the caller's callbacks, so a row changes only once the
 * caller sends a new state. The only state held here is whether an OptionRow's menu is open.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sports.schedules.scores.baseball.mlb.R
import kotlinx.collections.immutable.ImmutableList

// The rows of the settings list (SettingsLazyListContent): section headers, toggles, dropdowns
// and plain actions.

/** A row's side padding, and the spacer a header row ends with. */
internal val TextRowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
internal val ListItemSpacerModifier = Modifier.height(4.dp)

@Composable
fun HeaderText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

@Composable
internal fun SectionHeader(text: String) {
    // TextRowModifier already pads 16dp at the sides; this adds 24dp above and 4dp below, so with
    // the 4dp spacer a header ends 8dp below its text.
    Column(TextRowModifier.padding(top = 24.dp, bottom = 4.dp)) {
        HeaderText(text)
        Spacer(ListItemSpacerModifier)
    }
}

@Composable
private fun ClickRow(title: String, subtitle: String? = null, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text all the width the trailing content leaves, which pushes that
        // content to the end edge and makes long titles wrap instead of crowding it.
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp)
            if (subtitle != null) Text(subtitle, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing()
    }
}

@Composable
private fun ToggleRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping the row sends the flipped value and the Switch sends its own new value, so both
    // paths agree; neither changes checked itself, so the switch moves only when the caller sends
    // back a SettingsState with the field changed.
    ClickRow(title, onClick = { onChange(!checked) }) { Switch(checked, onCheckedChange = onChange) }
}

/** A row that shows the current choice and offers the others in a dropdown. */
@Composable
private fun <T> OptionRow(title: String, options: ImmutableList<ChannelListItem<T>>, selected: T, onSelect: (T) -> Unit) {
    // Held with remember rather than in SettingsState, so a row scrolled out of the list and back
    // starts with its menu closed.
    val expanded = remember { mutableStateOf(false) }
    Box {
        // The subtitle is the label of the first option whose value equals selected: with Dark
        // selected among DeviceSettings, Dark and Light it is Dark's label, and with no match it
        // is null, so the row shows only its title.
        ClickRow(title, options.firstOrNull { it.value == selected }?.label, onClick = { expanded.value = true })
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            for (option in options) {
                // A pick hands onSelect, the option, the expansion state and 0 to ActionCallback,
                // which is invoked at once; apart from the dismiss above, nothing else here sets
                // expanded back to false.
                DropdownMenuItem(text = { Text(option.label) }, onClick = { ActionCallback(onSelect, option, expanded, 0)() })
            }
        }
    }
}

@Composable
fun SettingsDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

@Composable fun AppearanceHeader() = SectionHeader(stringResource(R.string.pref_header_appearance))

@Composable fun ThemeHeader() = SectionHeader(stringResource(R.string.pref_header_color_theme))

@Composable fun PreferencesHeader() = SectionHeader(stringResource(R.string.pref_header_preferences))

@Composable fun HelpHeader() = SectionHeader(stringResource(R.string.pref_header_help))

@Composable fun SharingHeader() = SectionHeader(stringResource(R.string.pref_header_sharing))

@Composable fun OtherHeader() = SectionHeader(stringResource(R.string.pref_header_other_aps))

@Composable fun LegalHeader() = SectionHeader(stringResource(R.string.pref_header_legal))

@Composable fun SelteRexHeader() = SectionHeader(stringResource(R.string.scores_app_header))

@Composable
fun ModeSetting(config: SettingsState, onChange: (AppearanceMode) -> Unit) =
    OptionRow(stringResource(R.string.pref_appearance), config.appearanceOptions, config.appearanceMode, onChange)

/** The current theme: its colours (and the team's logo) beside its name. */
@Composable
fun ThemeSetting(onClick: () -> Unit, config: SettingsState) {
    ClickRow(stringResource(R.string.pref_theme), config.theme.label, onClick) {
        ThemeSwatch(config.theme.color, config.theme.secondaryColor, config.theme.logo)
    }
}

@Composable
internal fun ThemeSwatch(color: androidx.compose.ui.graphics.Color, secondary: androidx.compose.ui.graphics.Color?, logo: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (logo != null) Image(painterResource(logo), null, Modifier.size(24.dp))
        Box(Modifier.padding(start = 8.dp).size(24.dp).background(color, CircleShape))
        if (secondary != null) Box(Modifier.padding(start = 4.dp).size(12.dp).background(secondary, CircleShape))
    }
}

/**
 * Each toggle shows the single SettingsState field it reads, so the field read here and the
 * callback the caller passes must refer to the same setting for the switch to follow its taps.
 */
@Composable fun KeepScreenOnSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_keep_screen_on), config.isFlagThreeEnabled, onChange)

@Composable fun HideScoresSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_hide_scores), config.isFeatureEnabled, onChange)

@Composable fun LongNamesSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_long_names), config.isFlagFourEnabled, onChange)

@Composable fun LogosSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_logos), config.isFlagOneEnabled, onChange)

@Composable fun HeadshotsSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_headshots), config.settingEnabled, onChange)

@Composable fun WeatherSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_weather), config.sound, onChange)

@Composable fun OddsSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_odds), config.isPremium, onChange)

@Composable fun LockPortraitSetting(config: SettingsState, onChange: (Boolean) -> Unit) =
    ToggleRow(stringResource(R.string.pref_lock_portrait), config.premium, onChange)

/**
 * TV and radio offer the same channelOptions list; they differ only in the field marked as chosen,
 * channelKey here and channelSetting for radio.
 */
@Composable fun TvSetting(config: SettingsState, onChange: (ChannelKey) -> Unit) =
    OptionRow(stringResource(R.string.pref_tv), config.channelOptions, config.channelKey, onChange)

@Composable fun RadioSetting(config: SettingsState, onChange: (ChannelKey) -> Unit) =
    OptionRow(stringResource(R.string.pref_radio), config.channelOptions, config.channelSetting, onChange)

@Composable fun TimeZoneSetting(onClick: () -> Unit, config: SettingsState) =
    ClickRow(stringResource(R.string.pref_time_zone), config.timeZoneName, onClick)

@Composable fun FeedbackSetting(onClick: () -> Unit) = ClickRow(stringResource(R.string.pref_feedback), onClick = onClick)

/** Asks first: the click only opens the confirmation the screen shows. */
@Composable fun ClearNotificationsSetting(confirm: MutableState<Boolean>) =
    ClickRow(stringResource(R.string.pref_clear_notifications), onClick = { confirm.value = true })

/**
 * As with the notifications row, the click only sets the shared flag to true; the dialog that
 * reads the flag and the clearing itself belong to whoever owns it.
 */
@Composable fun ClearCacheSetting(confirm: MutableState<Boolean>) =
    ClickRow(stringResource(R.string.pref_clear_cache), onClick = { confirm.value = true })

@Composable fun ManageSubscriptionSetting(onClick: () -> Unit) =
    ClickRow(stringResource(R.string.pref_manage_subscription), onClick = onClick)

@Composable fun RateSetting(onClick: () -> Unit) = ClickRow(stringResource(R.string.pref_rate), onClick = onClick)

@Composable fun ShareSetting(onClick: () -> Unit) = ClickRow(stringResource(R.string.pref_share), onClick = onClick)

@Composable
fun OtherAppSetting(onClick: (Context, OtherApp) -> Unit, app: OtherApp) {
    // LocalContext can be read only while composing, so the context is taken here and captured for
    // the click, which runs later outside composition.
    val context = LocalContext.current
    // This builds its own Row instead of using ClickRow, because the icon leads and ClickRow has
    // only a trailing slot; the margins match ClickRow's 16dp and 12dp.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(context, app) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(app.icon), null, Modifier.size(32.dp))
        Spacer(Modifier.width(16.dp))
        Text(app.label, fontSize = 16.sp)
    }
}

@Composable fun TermsSetting(onClick: () -> Unit) = ClickRow(stringResource(R.string.pref_terms), onClick = onClick)

@Composable fun PrivacyPolicySetting(onClick: () -> Unit) = ClickRow(stringResource(R.string.pref_privacy), onClick = onClick)

/** The disclaimer, then the version and log id support asks for. */
@Composable
fun DisclaimerText(config: SettingsState) {
    // An empty summary adds no second line, so the disclaimer stands alone until the summary is
    // filled in.
    Column(TextRowModifier.padding(vertical = 12.dp)) {
        Text(stringResource(R.string.pref_disclaimer), fontSize = 13.sp)
        if (config.summary.isNotEmpty()) Text(config.summary, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

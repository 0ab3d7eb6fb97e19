package app.settings

import kotlinx.collections.immutable.ImmutableList

/** Where a channel detail (TV, radio) shows: the settings' name for the stored channel setting. */
typealias ChannelKey = com.selterex.domain.model.config.ChannelSetting

/** The appearance choices, under the name the settings' list-style mappers give them. */
typealias ListStyle = AppearanceMode

/** The value a theme row stands for: a colour or a team. */
typealias ThemeValue = ThemeOption

enum class AppearanceMode { DeviceSettings, Dark, Light }

/** One choice of a settings dropdown: its label and the value it stands for. */
data class ChannelListItem<T>(val label: String, val value: T)

/** A settings dropdown choice as ActionCallback kind 0 takes it. */
typealias SettingsOption = ChannelListItem<out Enum<*>>

/**
 * What the settings screen shows: which optional rows are offered, the current choices, and the
 * lists the dropdowns and the other-apps section offer. SettingsViewModel builds it positionally.
 */
data class SettingsState(
    val showLongNameOption: Boolean,
    val showLogoOption: Boolean,
    val showHeadshotOption: Boolean,
    val showWeatherOption: Boolean,
    val supportRadio: Boolean,
    val premiumFeatureEnabled: Boolean,
    val showPrivacyOption: Boolean,
    val lockOrientationOption: Boolean,
    val appearanceMode: AppearanceMode,
    val theme: ThemeData,
    /** Keep the screen on. */
    val isFlagThreeEnabled: Boolean,
    /** Hide today's scores. */
    val isFeatureEnabled: Boolean,
    /** Long team names. */
    val isFlagFourEnabled: Boolean,
    /** Team logos. */
    val isFlagOneEnabled: Boolean,
    /** Player headshots. */
    val settingEnabled: Boolean,
    /** Weather. */
    val sound: Boolean,
    /** Odds. */
    val isPremium: Boolean,
    /** Where TV channels show. */
    val channelKey: ChannelKey,
    /** Where radio channels show. */
    val channelSetting: ChannelKey,
    /** Lock portrait. */
    val premium: Boolean,
    val timeZoneName: String,
    val summary: String,
    val appearanceOptions: ImmutableList<ChannelListItem<AppearanceMode>>,
    val channelOptions: ImmutableList<ChannelListItem<ChannelKey>>,
    val otherApps: ImmutableList<OtherApp>,
)

/** A theme row's value; [ThemeOptionTeam] and [ThemeOptionColor] are the two kinds. */
interface ThemeOption

/** The eleven theme colours as theme-row values. */
enum class ThemeOptionColor : ThemeOption { LightBlue, Blue, Orange, Red, Green, Brown, Pink, Purple, Teal, Gold, Black }

/** Orders theme rows by their text; kind 0 sorts the favourite teams, kind 1 the other teams. */
class ThemeOptionComparator(val kind: Int) : Comparator<SettingsOptionTheme> {
    override fun compare(a: SettingsOptionTheme, b: SettingsOptionTheme): Int = a.text.compareTo(b.text)
}

fun ThemeOptionColor.toThemeColor(): com.selterex.domain.model.theme.ThemeColor =
    com.selterex.domain.model.theme.ThemeColor.valueOf(name)

/** A settings entry in its section's order: [ItemComparator] sorts by [sortKey]. */
data class SettingsItem(@JvmField val sortKey: Int)

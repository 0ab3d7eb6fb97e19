package app.home

/** The alarm sheet's Play services check is the real package's. */
typealias GoogleApiAvailabilityProvider = com.google.android.gms.common.GoogleApiAvailability

/** The game start reminder, in minutes, that the alarm sheet offers first; null until one is saved. */
val SettingsViewModel.defaultReminder: Int?
    get() = settings.getString("default-reminder")?.toIntOrNull()

fun SettingsViewModel.saveDefaultReminder(minutes: Int) = settings.putString("default-reminder", minutes.toString())

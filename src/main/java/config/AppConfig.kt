package config

/** The app's configuration holder (app.home's AppConfig) under this package. */
typealias AppConfig = app.home.SettingsViewModel

/*
 * Alias names for the config, log and settings data sources.
 */
package device

typealias DeviceConfigurationDataSource = app.data.ConfigDataSource
typealias DeviceLocalDataSource = app.data.LogDataSource
typealias DeviceSettingsDataSource = app.data.SettingsDataSource

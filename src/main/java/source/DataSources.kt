/*
 * Lets code in package source use three app.data sources under its own type names.
 */
package source

typealias ConfigurationDataSource = app.data.ConfigDataSource
typealias LocalDataSource = app.data.LogDataSource
typealias SettingsDataSource = app.data.SettingsDataSource

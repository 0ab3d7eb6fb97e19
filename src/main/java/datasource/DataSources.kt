/*
 * Alias names for the app's config and settings data sources.
 */
package datasource

typealias ConfigurationDataSource = app.data.ConfigDataSource
typealias SettingsDataSource = app.data.SettingsDataSource

/*
 * Makes app.core.AppInfo available under the app.info package name.
 */
package app.info

typealias AppInfo = app.core.AppInfo

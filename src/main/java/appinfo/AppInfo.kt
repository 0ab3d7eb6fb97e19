/*
 * Lets code in appinfo refer to app.core.AppInfo as plain AppInfo.
 */
package appinfo

typealias AppInfo = app.core.AppInfo

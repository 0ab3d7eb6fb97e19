/*
 * Lets app.appinfo code use app.core.AppInfo under the name AppInfo.
 */
package app.appinfo

typealias AppInfo = app.core.AppInfo

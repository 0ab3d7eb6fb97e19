/*
 * A read-only description of the running app: its app, store and type, package, build date and
 * version, and the device's model, brand, manufacturer and screen class.
 */
package app.core

import com.selterex.domain.model.app.App
import com.selterex.domain.model.league.AppType
import com.selterex.domain.model.league.Store

/** The app's flavor, build and device. */
interface AppInfo {
    val app: App
    val store: Store
    val appType: AppType
    val packageName: String
    val buildDate: String
    val versionCode: Int
    val versionName: String
    val deviceModel: String
    val deviceBrand: String
    val deviceManufacturer: String
    val isLargeScreen: Boolean
    val isTablet: Boolean
}

/*
 * Supplies AppInfo for the running device. The flavor, store, type and version values are fixed,
 * while package name, model, brand, manufacturer and screen size are read from Android once, at
 * construction.
 */
package app.home

import android.content.Context
import android.content.res.Configuration
import app.core.AppInfo
import app.util.isTabletDevice
import com.selterex.domain.model.app.App
import com.selterex.domain.model.league.AppType
import com.selterex.domain.model.league.Store

class DeviceAppInfo(context: Context) : AppInfo {
    override val app = App.fromFlavor("mlb")
    override val store = Store.fromFlavor("google")
    override val appType = AppType.Basic
    override val packageName = context.packageName
    override val buildDate = "2025-06-22 06:00:00"
    override val versionCode = 729
    override val versionName = "12.6"
    override val deviceModel = android.os.Build.MODEL
    override val deviceBrand = android.os.Build.BRAND
    override val deviceManufacturer = android.os.Build.MANUFACTURER
    /**
     * Masks out the size bits of the screen layout, so both large and extra-large screens count as
     * large, while small, normal and undefined sizes do not.
     */
    override val isLargeScreen = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    override val isTablet: Boolean = isTabletDevice(context)
}

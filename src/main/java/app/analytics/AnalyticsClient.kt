package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.TimeZone

/**
 * What an analytics request (AnalyticsRequestFactory) tells of the app and the device: the screen, the time zone,
 * the hardware, the app's id and version. Reading the app's version throws when the package is not installed.
 */
class AnalyticsClient @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context) {
    val appId: String = context.packageName

    val appVersion: String? = context.packageManager.getPackageInfo(appId, 0).versionName

    /** The screen's width and height in pixels and its density, as `1080w_1920h_420dpi`. */
    val displayInfo: String = context.resources.displayMetrics.let { "${it.widthPixels}w_${it.heightPixels}h_${it.densityDpi}dpi" }

    /** The device's time zone. */
    val regionInfo: String = TimeZone.getDefault().id

    /** The device's hardware name and CPU ABI. */
    val hardwareInfo: String = "${Build.HARDWARE} ${Build.SUPPORTED_ABIS.firstOrNull().orEmpty()}".trim()
}

package appinfo

import android.app.Application

/** The installed app's own package information. */
class ApplicationInfoRepository(private val application: Application) {
    fun versionName(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}

/*
 * Bundles the application context and the application info repository into one object.
 */
package app.resources

import android.app.Application
import appinfo.ApplicationInfoRepository

class AppDependencies(
    val context: Application,
    val applicationInfoRepository: ApplicationInfoRepository,
)

/*
 * Opens a URL in a Custom Tab on top of the activity currently tracked, and does nothing when no
 * activity is tracked. One CustomTabsIntent is built once and reused for every URL.
 */
package navigation

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.lifecycle.tracking.ActivityTracker

class CustomTabUrlLauncher(
    private val contextProvider: ActivityTracker
) : UrlLauncher {
    private val customTabsIntent: CustomTabsIntent =
        CustomTabsIntent.Builder().build()

    override fun launch(url: String) {
        contextProvider.getCurrentActivity()?.let { activity ->
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        }
    }
}

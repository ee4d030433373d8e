/*
 * Opens web links through CustomTabUrlLauncher and closes the screen by finishing the current
 * activity. openLink and openExternalLink both launch the URL in the same way.
 */
package app.webview

import app.lifecycle.tracking.ActivityTracker
import navigation.CustomTabUrlLauncher

class WebLinkHandlerImpl(
    private val contextProvider: ActivityTracker,
    private val urlOpener: CustomTabUrlLauncher,
): WebLinkHandler {
    override fun openLink(url: String) {
        urlOpener.launch(url)
    }

    override fun openExternalLink(url: String) {
        urlOpener.launch(url)
    }

    override fun dismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }
}

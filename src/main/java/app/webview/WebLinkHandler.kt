/*
 * Contract for opening web links and closing the current screen.
 */
package app.webview

interface WebLinkHandler {
    fun openLink(url: String)
    fun openExternalLink(url: String)
    fun dismiss()
}

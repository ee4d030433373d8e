/*
 * Lets callers open a URL without depending on how it is shown.
 */
package navigation

interface UrlLauncher {
    fun launch(url: String)
}

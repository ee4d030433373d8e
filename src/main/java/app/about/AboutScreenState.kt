/*
 * Immutable about-screen state; the version stays empty until it is loaded.
 */
package app.about

data class AboutScreenState(
    val appVersion: String = ""
)

package app.di2

/** What closing a web page does, handed to the page's view model by the composition root. */
class GatewayCleanupAction(private val action: () -> Unit) {
    fun cleanup() {
        action()
    }
}

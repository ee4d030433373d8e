/*
 * A second dispatch layer in front of BookingComposeContent, chosen by the same kind values. Kind
 * 0 wraps the map overlay content in the app theme. Kind 1 builds a top app bar whose navigation
 * icon is the kind-1 back button. Any other kind invokes the payload as a composable lambda.
 */
package app.booking2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.appbar.AppBarContent
import app.theme.PassengerAppTheme

class BookingComposeWrapper(
    private val payload: Any,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                PassengerAppTheme(false) {
                    BookingComposeContent(payload as MapOverlayView, 0)()
                }
            }
            1 -> {
                // The bar takes the theme's background colour and has zero elevation, so it draws
                // no shadow.
                val backgroundColor = MaterialTheme.colors.background
                TopAppBar(
                    title = AppBarContent.title,
                    navigationIcon = { BookingComposeContent(payload as () -> Unit, 1)() },
                    backgroundColor = backgroundColor,
                    elevation = 0.dp
                )
            }
            else -> {
                (payload as @Composable () -> Unit)()
            }
        }
    }
}

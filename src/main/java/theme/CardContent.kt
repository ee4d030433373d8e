package theme

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** A screen's card: a loading indicator while [isLoading], else its [content] (app.tip.SetCustomTipScreen). */
@Composable
fun CardContent(isLoading: Boolean, content: @Composable () -> Unit) {
    if (isLoading) CircularProgressIndicator() else content()
}

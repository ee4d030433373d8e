package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A whole screen's loading state: the loading indicator in its middle. */
@Composable
fun LoadingView() {
    LoadingIndicator(Modifier.fillMaxSize())
}

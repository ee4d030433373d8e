package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinning progress indicator of the given color and size (dp). */
@Composable
fun LoadingIndicator(color: Color, size: Int) {
    CircularProgressIndicator(modifier = Modifier.size(size.dp), color = color, strokeWidth = 2.dp)
}

/** A spinning progress indicator in the middle of [modifier]'s box (the booking dialogs' loading form). */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) { CircularProgressIndicator() }
}

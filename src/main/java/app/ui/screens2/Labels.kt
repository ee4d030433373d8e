package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A label: its text. */
@Composable
fun Label(text: String) {
    Text(text = text)
}

/** A label with no text: the space its modifier gives. */
@Composable
fun EmptyLabel(modifier: Modifier) {
    Box(modifier = modifier)
}

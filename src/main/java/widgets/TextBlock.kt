package widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A block of text. */
@Composable
fun TextBlock(text: String) {
    Text(text = text)
}

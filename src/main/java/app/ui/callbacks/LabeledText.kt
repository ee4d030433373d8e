package app.ui.callbacks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A line of text in [labelColor], or in the surrounding content colour when that is null. */
@Composable
fun LabeledText(
    label: String,
    modifier: Modifier,
    labelColor: Color?,
) {
    Text(text = label, modifier = modifier, color = labelColor ?: Color.Unspecified)
}

@file:JvmName("LabeledText")

package app.ui.callbacks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** How a labelled text is drawn: its colour (the theme's when null). */
data class ContentStyle(val labelColor: Color? = null)

/** The [label] as a line of text, in [labelColor] when one is given. */
@Composable
fun LabeledText(label: String, modifier: Modifier = Modifier, labelColor: Color? = null) {
    Text(text = label, modifier = modifier, color = labelColor ?: Color.Unspecified)
}

/** The [title] drawn as a [LabeledText] in the given [style]. */
@Composable
fun LabeledTextContent(title: String, modifier: Modifier, style: ContentStyle) {
    LabeledText(label = title, modifier = modifier, labelColor = style.labelColor)
}

package theme

import androidx.compose.ui.text.TextStyle

/** The style a text is drawn in. */
data class TextAppearance(val style: TextStyle = TextStyle.Default)

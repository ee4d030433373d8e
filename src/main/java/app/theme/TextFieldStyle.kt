package app.theme

import androidx.compose.ui.text.TextStyle

/** How an editable field draws the text typed into it. */
class TextFieldStyle(@JvmField val textStyle: TextStyle = TextStyle.Default)

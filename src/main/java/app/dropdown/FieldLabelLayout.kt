/*
 * Draws a form field's label text in the theme's caption style, using the modifier the caller
 * passes.
 */
@file:JvmName("FieldLabelLayout")

package app.dropdown

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A form field's [label]. */
@Composable
fun show(modifier: Modifier = Modifier, label: String) {
    // The modifier is applied to the text itself, with no wrapping layout.
    Text(text = label, modifier = modifier, style = MaterialTheme.typography.caption)
}

/*
 * Shows a title in the Material h6 text style, with the caller's modifier applied.
 */
package app.ui.screens2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A title. */
@Composable
fun Title(modifier: Modifier, title: String) {
    Text(text = title, modifier = modifier, style = MaterialTheme.typography.h6)
}

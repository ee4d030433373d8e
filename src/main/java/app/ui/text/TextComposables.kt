/*
 * Lays out a header column with three parts: a title row with an overflow-menu button, a body2
 * line under it, and a text button holding the footer. It holds no state, and each callback goes
 * straight to its own button.
 */
@file:JvmName("TextComposables")

package app.ui.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A [title] with its menu button (calling [onMenuAction]), the line under it ([titleDown]), and the
 * [footer], whose tap calls [onComplete].
 */
@Composable
fun Texts(
    title: String,
    titleDown: String,
    footer: String,
    onComplete: () -> Unit,
    onMenuAction: () -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the row's leftover width, which keeps the menu button at
            // the right edge.
            Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.h6)
            IconButton(onClick = onMenuAction) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        }
        Text(text = titleDown, style = MaterialTheme.typography.body2)
        // Only the footer is tappable here, and a tap calls onComplete.
        TextButton(onClick = onComplete) { Text(text = footer) }
    }
}

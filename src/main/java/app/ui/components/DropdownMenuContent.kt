/*
 * Renders one dropdown menu item per suggestion, and each item passes its own text to
 * onSuggestionClick. Consecutive items are separated by full-width dividers.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.LocalTypography

@Composable
fun DropdownMenuContent(
    suggestions: List<String>,
    onSuggestionClick: (String) -> Unit
) {
    suggestions.forEachIndexed { index, suggestion ->
        val onClick = remember(suggestion, onSuggestionClick) {
            // remember is keyed on both the suggestion and the callback, so this action is rebuilt
            // when either changes.
            StringCallbackAction(suggestion, onSuggestionClick)
        }
        DropdownMenuItem(
            onClick = onClick::invoke
        ) {
            Text(text = suggestion)
        }
        // No divider follows the last item, and an empty list draws nothing.
        if (index < suggestions.size - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalTypography.current.outlineVariant
            )
        }
    }
}

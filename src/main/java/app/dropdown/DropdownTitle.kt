package app.dropdown

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** The dropdown's title above its selected value (DropdownMenuKt's DropdownValue): dimmed while it can't be opened. */
@Composable
fun DropdownTitle(title: String, isActive: Boolean) {
    Text(
        text = title,
        style = MaterialTheme.typography.caption,
        color = if (isActive) AppTheme.colors.textSecondary else AppTheme.colors.disabledText,
    )
}

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A card row with a leading icon, the [content] in the middle (given the modifier of its place) and an optional
 * trailing icon; clickable as a whole when [onClick] is set (the address card, AddressLines.kt). Drawn as a [TableCell].
 */
@Composable
fun ActionButtonContent(
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit,
    content: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    TableCell(
        modifier = modifier,
        leadingContent = { leadingContent() },
        middleContent = { content(this) },
        trailingContent = trailingContent?.let { trailing -> { trailing() } },
        onClick = onClick,
    )
}

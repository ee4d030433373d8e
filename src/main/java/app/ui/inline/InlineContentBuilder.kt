package app.ui.inline

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit

/** Collects a text's inline content: each id of an appendInlineContent placeholder gets its size and composable. */
class InlineContentBuilder {
    val content = mutableMapOf<String, InlineTextContent>()

    fun add(
        id: String,
        width: TextUnit,
        height: TextUnit,
        verticalAlign: PlaceholderVerticalAlign,
        children: @Composable () -> Unit = {}
    ) {
        content[id] = InlineTextContent(Placeholder(width, height, verticalAlign)) { children() }
    }
}

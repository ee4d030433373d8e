package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.model.ToolbarModel

/**
 * A sheet with the toolbar's title on top, then the loading indicator while [showTintedRow], nothing
 * more while [showDefaultHeader] (the load failed), else [content] once [showContent].
 */
@Composable
fun BottomSheet(
    showTintedRow: Boolean,
    showContent: Boolean,
    showDefaultHeader: Boolean,
    toolbar: ToolbarModel,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier) {
        toolbar.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        when {
            showTintedRow -> CircularProgressIndicator()
            showDefaultHeader -> Unit
            showContent -> content()
        }
    }
}

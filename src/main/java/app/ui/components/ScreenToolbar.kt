package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.model.ToolbarModel

/** The screen toolbar (the first commit's [Toolbar], ToolbarKt.kt) with a menu button at its end, which calls [onMenuClick]. */
@Composable
fun MenuToolbar(toolbarModel: ToolbarModel, onMenuClick: () -> Unit) {
    Row(verticalAlignment = Alignment.Top) {
        Column(Modifier.weight(1f)) { Toolbar(toolbarModel) }
        IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = null) }
    }
}

/**
 * A bottom sheet's toolbar (BottomSheetComposables.BottomSheet): the [Toolbar] on the toolbar model's colour
 * when it has one, with [topPadding] above and [bottomPadding] below.
 */
@Composable
fun BottomSheetToolbar(toolbar: ToolbarModel, topPadding: Dp, bottomPadding: Dp) {
    val background = toolbar.color?.let { Modifier.background(it) } ?: Modifier
    Column(background.padding(top = topPadding, bottom = bottomPadding)) {
        Toolbar(toolbar)
    }
}

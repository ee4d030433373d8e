package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.text2
import ui.model.ToolbarModel

/**
 * The screen toolbar as the about screen calls it: the navigation icon (ToolbarNavigationIcon) and the title.
 * ToolbarKt.kt's Toolbar stays out of the build (Float dimens passed as Dp, missing ToolbarAction,
 * PassengerAppTheme's colorScheme and preset2, toDisplayText); drop this one when that file comes in.
 */
@Composable
fun Toolbar(toolbarModel: ToolbarModel) {
    Column {
        toolbarModel.toolbarNavigationIconModel?.let { icon ->
            ToolbarNavigationIcon(icon, 24.dp)
        }
        toolbarModel.title?.let {
            Text(text = it, modifier = Modifier.padding(horizontal = 16.dp), style = text2.heading2)
        }
    }
}

/** The screen toolbar ([Toolbar]) with a menu button at its end, which calls [onMenuClick]. */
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

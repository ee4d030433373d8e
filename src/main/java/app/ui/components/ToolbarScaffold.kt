package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.model.ToolbarModel

/**
 * A screen with the toolbar of [toolbarModel] above [content]: a progress indicator instead of the content
 * while [isRefreshing] (its list is being fetched), nothing while [isEmpty].
 *
 * [isLoading] does not hide the content: the view models of app.dialog2.BaseViewModel post their content
 * state to isLoadingLive (selectTab(0) sets it once the list is there).
 */
@Composable
fun ToolbarScaffold(
    isLoading: Boolean,
    isEmpty: Boolean,
    isRefreshing: Boolean,
    toolbarModel: ToolbarModel,
    horizontalPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(toolbarModel)
        Box(Modifier.fillMaxSize().padding(horizontal = horizontalPadding)) {
            when {
                isRefreshing -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                isEmpty -> Unit
                else -> content()
            }
        }
    }
}

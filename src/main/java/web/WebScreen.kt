/*
 * Shows a web screen: WebScreen turns the view model's loading flag and toolbar model into Compose
 * state and hands them, with the background color resource, the optional header and onBack, to
 * WebContent inside the theme. WebContent stacks a top spacer, a toolbar tinted with the
 * background color, a loading indicator while loading and finally the header.
 */
package web

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.theme.Dimens
import app.theme.PassengerAppTheme
import components.LoadingIndicator
import app.ui.components.Toolbar
import ui.model.ToolbarModel

@Composable
internal fun WebScreen(
    viewModel: WebViewModel,
    header: (@Composable () -> Unit)?,
    onBack: () -> Unit
) {
    // Until the LiveData first emits, the screen counts as not loading and shows an empty
    // ToolbarModel.
    val isLoading by viewModel.isRefreshingLive.observeAsState(false)
    val dialogState by viewModel.dialog.observeAsState(ToolbarModel())
    PassengerAppTheme(false) {
        WebContent(
            isLoading = isLoading,
            content = dialogState,
            icon = viewModel.iconResId(),
            header = header,
            onBack = onBack,
        )
    }
}

@Composable
public fun WebContent(
    isLoading: Boolean,
    content: ToolbarModel,
    @ColorRes icon: Int,
    header: (@Composable () -> Unit)?,
    onBack: () -> Unit
) {
    // The resolved color is used for both the column and the toolbar, so the two always match.
    val backgroundColor = colorResource(icon)
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        Spacer(Modifier.height(Dimens.toolbarTopSpacing))
        // The navigation icon invokes onBack and the toolbar takes the screen's background color
        Toolbar(
            content.copy(
                toolbarNavigationIconModel = content.toolbarNavigationIconModel?.copy(onClick = onBack),
                color = backgroundColor
            )
        )
        if (isLoading) {
            LoadingIndicator(
                Modifier.padding(vertical = Dimens.loadingIndicatorPadding).align(Alignment.CenterHorizontally)
            )
        }
        // A null header adds nothing below the toolbar and indicator.
        header?.invoke()
    }
}

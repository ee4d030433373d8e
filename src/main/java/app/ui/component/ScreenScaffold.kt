/*
 * Lays out a toolbar above a padded, full-size area that shows at most one of three states:
 * loading, error or content.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.Toolbar
import com.belronex.passengerapp.R
import ui.model.ToolbarModel

/**
 * A screen under its toolbar: a progress indicator while [isLoading], an error line on [isError],
 * and the [content] (padded) while [isContentVisible].
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    isContentVisible: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    horizontalPadding: Dp = 0.dp,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // The toolbar sits outside the padded box, so the padding parameters never shift it.
        Toolbar(toolbarModel)
        Box(
            modifier = Modifier.fillMaxSize().padding(start = horizontalPadding, end = horizontalPadding, top = topPadding, bottom = bottomPadding),
        ) {
            // Loading wins over error and error over content, so the flags need not be exclusive;
            // for example, isLoading=false, isError=true and isContentVisible=true shows only the
            // error line, and all three false leaves the area empty.
            when {
                isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                isError -> Text(stringResource(R.string.error_title), color = MaterialTheme.colorScheme.error)
                isContentVisible -> content()
            }
        }
    }
}

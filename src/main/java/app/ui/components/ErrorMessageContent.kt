/*
 * Builds a sheet-shaped panel with the message as its title, a scrollable body holding the
 * caller's content, and a full-width cancel button at the bottom. The button switches to its
 * loading variant while isLoading is true. In both cases its click handler is the caller's onClick
 * wrapped in SwitchableActionThunk with 0. Spacers the size of the content padding separate the
 * three parts.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.components.SwitchableActionThunk
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.ui.theme.appColors
import app.ui.theme.appShapes
import app.ui.theme.appTypography

class ErrorMessageContent(
    val isLoading: Boolean,
    val onClick: (Boolean) -> Unit,
    val message: String,
    val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Clip comes before background so the fill follows the sheet shape, and padding comes last
        // so it insets the children inside that fill.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .clip(appShapes().sheet)
                .background(appColors().background)
                .padding(Dimens.contentPadding)
        ) {
            // SpaceBetween with a single Text leaves the title at the start of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    this@ErrorMessageContent.message,
                    style = appTypography().title,
                    color = appColors().text,
                )
            }
            // This gap between the title row and the scrollable area matches the outer padding.
            Spacer(Modifier.height(Dimens.contentPadding))
            // Scrollable area taking the remaining height between the title and the button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                this@ErrorMessageContent.content()
            }
            Spacer(Modifier.height(Dimens.contentPadding))
            // Both branches build the same label and click wiring, and only the button composable
            // differs, so a change to the label or handler must be made in both.
            if (this@ErrorMessageContent.isLoading) {
                ButtonComposables.LoadingPrimaryButton(
                    Modifier.fillMaxWidth(),
                    PrimaryButtonModel(
                        stringResource(R.string.label_cancel),
                        onClick = SwitchableActionThunk(this@ErrorMessageContent.onClick, 0) as () -> Unit
                    )
                )
            } else {
                ButtonComposables.PrimaryButton(
                    Modifier.fillMaxWidth(),
                    PrimaryButtonModel(
                        stringResource(R.string.label_cancel),
                        onClick = SwitchableActionThunk(this@ErrorMessageContent.onClick, 0) as () -> Unit
                    )
                )
            }
        }
    }
}

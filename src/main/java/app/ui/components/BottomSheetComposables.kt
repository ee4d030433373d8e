package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import ui.model.ToolbarModel

internal object BottomSheetComposables {
    /**
     * Bottom sheet column with the toolbar on top, followed by the loading row if [showTintedRow],
     * else the default header if [showDefaultHeader], else [content] if [showContent].
     */
    @Composable
    @JvmName("BottomSheet")
    internal fun BottomSheet(
        modifier: Modifier = Modifier,
        showTintedRow: Boolean,
        showContent: Boolean,
        showDefaultHeader: Boolean,
        toolbar: ToolbarModel,
        toolbarColor: Color? = null,
        topPadding: Dp = Dimens.sectionSpacing,
        bottomPadding: Dp = Dimens.toolbarBottomPadding,
        spaceHeight: Dp = Dimens.sheetTopSpacing,
        content: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .background(toolbarColor ?: MaterialTheme.colorScheme.surface)
                .then(modifier),
            content = {
                Spacer(Modifier.height(spaceHeight))

                BottomSheetToolbar(
                    toolbar = toolbar.copy(color = toolbarColor),
                    topPadding = topPadding,
                    bottomPadding = bottomPadding
                )

                Spacer(Modifier.height(Dimens.sectionSpacing))

                when {
                    showTintedRow -> {
                        ComposeLayouts.TintedRow(
                            Modifier
                                .padding(vertical = dimensionResource(2131100474))
                                .align(Alignment.CenterHorizontally)
                        )
                    }

                    showDefaultHeader -> {
                        DefaultHeader(Modifier.align(Alignment.CenterHorizontally))
                    }

                    showContent -> {
                        content()
                    }
                }
            }
        )
    }

    /**
     * A form's bottom sheet (the delivery order's, app.delivery.order.DeliveryOrderScreenKt): the toolbar on top, then
     * the loading row while the sheet loads, else the form's [content]. While the form is being sent the loading row
     * shows over the form; whether it can be sent ([isFormEnabled]) its confirm button shows.
     */
    @Composable
    internal fun BottomSheetScreen(
        modifier: Modifier = Modifier,
        isLoading: Boolean,
        isFormSubmitting: Boolean,
        isFormEnabled: Boolean,
        toolbarModel: ToolbarModel,
        content: @Composable () -> Unit
    ) {
        BottomSheet(
            modifier = modifier,
            showTintedRow = isLoading,
            showContent = true,
            showDefaultHeader = false,
            toolbar = toolbarModel,
        ) {
            if (isFormSubmitting) {
                ComposeLayouts.TintedRow(Modifier)
            }
            content()
        }
    }
}

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.model.ToolbarModel

/**
 * The first commit's sheet ([BottomSheetComposables.BottomSheet]: the toolbar on top, then the loading row while
 * [showTintedRow], the default header while [showDefaultHeader] (the load failed), else [content] once [showContent]),
 * in the argument order that its callers pass positionally (the coupon list, the e-mail and favourite forms).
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
    BottomSheetComposables.BottomSheet(
        modifier = modifier,
        showTintedRow = showTintedRow,
        showContent = showContent,
        showDefaultHeader = showDefaultHeader,
        toolbar = toolbar,
        content = content,
    )
}

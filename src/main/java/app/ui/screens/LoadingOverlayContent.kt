/*
 * Renders a secondary button titled with the payments loading string, built as neither loading nor
 * enabled, whose click handler is the supplied onDismiss callback.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.model.PrimaryButtonModel
import components.SecondaryButton

class LoadingOverlayContent(
    val onDismiss: () -> Unit
) {

    @Composable
    fun content(
    ) {
        SecondaryButton(
            buttonModel = PrimaryButtonModel(
                title = stringResource(R.string.payments_loading),
                isLoading = false,
                isEnabled = false,
                onClick = onDismiss
            )
        )
    }
}

/*
 * Renders an enabled primary button titled with the create-payment error string and padded at its
 * bottom and end by the shared button padding. Its click invokes onRetry, which the caller
 * supplies, so what a retry actually does is decided outside this class.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.model.PrimaryButtonModel
import components.PrimaryButton
import theme.Dimensions

class PaymentErrorContent(
    val onRetry: () -> Unit
) {

    @Composable
    fun content(
    ) {
        PrimaryButton(
            modifier = Modifier.padding(
                bottom = Dimensions.buttonPadding,
                end = Dimensions.buttonPadding
            ),
            model = PrimaryButtonModel(
                title = stringResource(
                    R.string.payments_create_payment_error
                ),
                isLoading = false,
                isEnabled = true,
                onClick = onRetry
            )
        )
    }
}

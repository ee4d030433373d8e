/*
 * Stateless composable that forwards the list items to PaymentMethodsList and passes the add-card
 * flag as its isLoading argument.
 */
package app.booking.paymentmethodlist

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
@Composable
fun PaymentMethodListContent(
    items: List<PaymentMethodListMarker>,
    isLikumaAddCardViewEnabled: Boolean
) {
    PaymentMethodsList(
        paymentMethods = items,
        isLoading = isLikumaAddCardViewEnabled,
    )
}

/*
 * Shows the payment sheet inside an animated-visibility scope and clears the shared visible flag
 * on dismissal or completion.
 */
package app.booking.prebooking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.screens.PaymentSheet
import app.dialog2.BaseScreenFragment

@Composable
fun AnimatedVisibilityScope.VisibilityContent(
    showCloseLabel: BaseScreenFragment,
    onActive: Function1<in BaseScreenFragment, Unit>,
    visible: MutableState<Boolean>,
) {
    PaymentSheet(
        state = showCloseLabel,
        onDismiss = { selected ->
            onActive(selected)
            visible.value = false
        },
        onPaymentComplete = { visible.value = false },
    )
}

package app.ui.paymentauthorization

import app.insets.tagOf
import app.logging.AppLogger

/** When the booking's polling ends by an error, it is logged and the polling stops. */
fun pollingCompletionHandler(viewModel: PaymentAuthorizationViewModel): (Throwable?) -> Unit = { cause ->
    if (cause != null) {
        AppLogger.warning(tagOf(viewModel), 8, false, "startPolling: pullingJob cancelled:", cause)
        viewModel.stopPolling()
    }
}

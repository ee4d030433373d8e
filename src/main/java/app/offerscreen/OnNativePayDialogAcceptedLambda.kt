/*
 * Builds a coroutine body for an accepted native pay dialog. It tracks a start event, then asks
 * paymentAuthorizer to authorize a new PaymentRequest. On EmptyOutcome it stores a request,
 * refreshes the selected payment model and tracks success. On ErrorOutcome it only tracks failure.
 */
package app.offerscreen

import app.analytics.NativePayAuthorizationFailedEvent
import app.analytics.NativePayAuthorizationStartedEvent
import app.analytics.NativePayAuthorizationSucceededEvent
import app.result2.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun onNativePayDialogAcceptedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    trackAnalyticsEventAsync(viewModel, viewModel.resourceProvider, NativePayAuthorizationStartedEvent)
    when (viewModel.paymentAuthorizer.authorize(PaymentRequest())) {
        is Outcome.EmptyOutcome -> {
            // This is set before the update below calls buildPaymentSheet.
            viewModel.authorizedPaymentRequest = PaymentRequest()
            viewModel.offerState.update {
                it.copy(
                    selectedPaymentModel = viewModel.buildPaymentSheet(),
                )
            }
            trackAnalyticsEventAsync(viewModel, viewModel.resourceProvider, NativePayAuthorizationSucceededEvent)
        }
        is Outcome.ErrorOutcome -> {
            trackAnalyticsEventAsync(viewModel, viewModel.resourceProvider, NativePayAuthorizationFailedEvent)
        }
    }
}

package app.cancellationreason

import app.paymentsheet.CancellationReasonData
import app.paymentsheet.CancellationReasonType

internal suspend fun CustomCancellationReasonViewModel.submitReasonCoroutine() {
    trackEvent(CancellationReasonData(CancellationReasonType.OTHER, _bookingId))
    customReason?.let {
        reasonSubmitter.syncData(
            it,
            CancellationReasonData(
                CancellationReasonType.OTHER,
                _bookingId
            )
        )
    }
    onSubmit()
}

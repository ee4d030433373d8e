/*
 * Submits the typed reason: it tracks an OTHER event with the possibly null text, syncs it under
 * _bookingId only when non-null, then calls onSubmit.
 */
package app.cancellationreason

import domain.cancellationreason.CancellationReasonData
import domain.cancellationreason.DomainCancellationReasonType as CancellationReasonType

internal suspend fun CustomCancellationReasonViewModel.submitReasonCoroutine() {
    trackEvent(CancellationReasonData(CancellationReasonType.OTHER, customReason))
    customReason?.let {
        reasonSubmitter.syncData(
            _bookingId,
            CancellationReasonData(
                CancellationReasonType.OTHER,
                it
            )
        )
    }
    onSubmit()
}

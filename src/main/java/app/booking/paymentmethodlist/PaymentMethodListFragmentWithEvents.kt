/*
 * List view model subclass that only adds analytics: the primary and secondary action hooks each
 * fire an event through the tracker, which is also handed to the base class.
 */
package app.booking.paymentmethodlist

import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import analytics.TrackAnalyticsEventUseCase
import listscreen.BaseListViewModel
import paymentanalytics.PaymentListPrimaryActionEvent
import paymentanalytics.PaymentListSecondaryActionEvent

/**
 * eventTracker is kept as a property so the overrides below can reach it after construction.
 */
class PaymentMethodListFragmentWithEvents(
    application: Application,
    listRefreshAction: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    private val eventTracker: TrackAnalyticsEventUseCase
) : BaseListViewModel(
    application,
    listRefreshAction,
    deletePaymentMethodUseCase,
    eventTracker
) {
    override fun onPrimaryAction() {
        trackAnalyticsEventAsync(eventTracker, PaymentListPrimaryActionEvent)
    }

    override fun onSecondaryAction() {
        trackAnalyticsEventAsync(eventTracker, PaymentListSecondaryActionEvent)
    }


}

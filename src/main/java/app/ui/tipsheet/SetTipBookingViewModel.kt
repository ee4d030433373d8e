/*
 * Adapts the shared tip-setting view model for the booking tip sheet. Every constructor dependency
 * except the tracker goes straight to SetTipViewModel. This subclass supplies only the skip label,
 * the toolbar title, empty retry and back handlers, and two analytics hooks.
 */
package app.ui.tipsheet

import android.app.Application
import androidx.lifecycle.viewModelScope
import booking.tip.UpdateBookingCurrencyTipUseCase as UpdateCurrencyTipUseCase
import booking.tip.UpdateBookingPercentageTipUseCase as UpdatePercentageTipUseCase
import quatebex.FetchQuateBexUseCase
import coupon.AmountLimits
import configuration.CurrencyRepository
import app.offer.vehicle.ViewModelActionFunction
import app.ui.util.getStringFromOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.TipSavedEvent
import analytics.TipPageViewEvent
import analytics.TrackAnalyticsEventUseCase as Tracker
import settip.SetTipViewModel
import percent.PercentageMasker as TipStateHandle
import currency.CurrencyMasker as TipValidator

class SetTipBookingViewModel(
    application: Application,
    fetchQuateBexUseCase: FetchQuateBexUseCase,
    updatePercentageTipUseCase: UpdatePercentageTipUseCase,
    updateCurrencyTipUseCase: UpdateCurrencyTipUseCase,
    savedStateHandle: TipStateHandle,
    tipValidator: TipValidator,
    amountLimits: AmountLimits,
    private val tracker: Tracker,
    configurationRepository: CurrencyRepository,
    dismissAction: ViewModelActionFunction,
) : SetTipViewModel(
    application,
    fetchQuateBexUseCase,
    updatePercentageTipUseCase,
    updateCurrencyTipUseCase,
    savedStateHandle,
    tipValidator,
    amountLimits,
    configurationRepository,
    dismissAction
) {

    /**
     * The input's starting text is the skip label string, not a number, resolved through
     * getStringFromOwner.
     */
    override fun getInitialText(): String
        = getStringFromOwner(R.string.isw_label_skip)

    override fun getToolbarTitle(): String
        = getStringFromOwner(R.string.pax_tip_page_title)

    /**
     * Retry and back navigation do nothing for this sheet.
     */
    override fun onRetry() = Unit
    override fun onTrackPageView() {
        // Tracking is launched on the IO dispatcher so the tracker call stays off the main thread.
        // Because it runs in viewModelScope, a pending event is dropped if the view model is
        // cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            tracker.invoke(TipPageViewEvent)
        }
    }

    override fun onNavigateBack() = Unit
    override fun trackTipSavedEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.invoke(TipSavedEvent)
        }
    }

}

package app.ui.tipsheet

import android.app.Application
import androidx.lifecycle.viewModelScope
import booking.tip.UpdateCurrencyTipUseCase
import booking.tip.UpdatePercentageTipUseCase
import quatebex.FetchQuateBexUseCase
import coupon.AmountLimits
import configuration.CurrencyRepository
import app.offer.vehicle.ViewModelActionFunction
import app.ui.util.getStringFromOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.TipSavedEvent
import events.TipPageViewEvent
import analytics.Tracker
import settip.SetTipViewModel
import state.TipStateHandle
import validation.TipValidator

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

    override val initialText: String
        get() = getStringFromOwner(R.string.isw_label_skip)

    override val toolbarTitle: String
        get() = getStringFromOwner(R.string.pax_tip_page_title)

    override fun onRetry() = Unit
    override fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(TipPageViewEvent)
        }
    }

    override fun onNavigateBack() = Unit
    override fun trackTipSavedEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(TipSavedEvent)
        }
    }

}

/*
 * Drives the custom tip menu on top of SetTipViewModel. It passes its collaborators up to the base
 * class and publishes a two-entry tip type list (currency, then percentage) through
 * tipTypesLiveData. The list is rebuilt whenever loading changes and whenever a tip changes or is
 * reset. Each entry's action launches a select action, which calls back into onTipTypeChanged.
 * Analytics hooks from the base class are forwarded to the tracking use case on the IO dispatcher.
 */
package settip

import coupon.AmountLimits
import configuration.CurrencyRepository
import items.TipTypeItem
import monetary.amount.CurrencyAmountProvider
import monetary.amount.PercentageAmountProvider
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.offer.vehicle.ViewModelActionFunction as ViewModelAction
import app.ui.util.getStringFromOwner
import percent.PercentageMasker as StringProvider
import currency.CurrencyMasker as ErrorHandler
import monetary.MonetaryAmountType
import settings.SettingsRepository
import analytics.PageViewEvent
import analytics.TipSavedEvent
import analytics.TipSavedFailedEvent
import analytics.TipSavedSuccessEvent
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Constructor arguments are handed to SetTipViewModel under the base parameter names; only
 * replayRecorder is kept here, for the tracking overrides.
 */
internal class SetCustomTipMenuViewModel(
    application: Application,
    settingsRepository: SettingsRepository,
    percentageAmountProvider: PercentageAmountProvider,
    currencyAmountProvider: CurrencyAmountProvider,
    stringProvider: StringProvider,
    errorHandler: ErrorHandler,
    amountLimits: AmountLimits,
    private val replayRecorder: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    viewModelAction: ViewModelAction,
) : SetTipViewModel(
    application = application,
    settingsRepository = settingsRepository,
    percentageFormatter = percentageAmountProvider,
    currencyFormatter = currencyAmountProvider,
    percentageMasker = stringProvider,
    currencyMasker = errorHandler,
    tipValidator = amountLimits,
    configurationRepository = configurationRepository,
    dismissAction = viewModelAction,
) {

    /**
     * Holds the latest tip type entries for the UI. It is written only through postValue, so if
     * several posts arrive before the main thread dispatches, observers see only the newest.
     */
    val tipTypesLiveData = MutableLiveData<List<TipTypeItem>>()

    /**
     * Rebuilds the entries with their enabled flag set to the opposite of loading, then lets the
     * base class apply its own loading handling.
     */
    override fun setLoading(loading: Boolean) {
        // Each entry's action starts its own coroutine whose block is the select action object;
        // its suspend (CoroutineScope) -> Unit type fits launch's receiver block, so invoke gets
        // the new scope.
        viewModelScope.launch {
            // For example, loading = true gives both entries isEnabled = false, and loading =
            // false enables them again.
            val isInputEnabled = !loading

            // selectedTipType is read when this coroutine runs, so the selected flags mark
            // whichever type is chosen at that moment.
            tipTypesLiveData.postValue(
                listOf(
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_CurrencyButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.CURRENCY),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.CURRENCY,
                        action = {
                            viewModelScope.launch(block = SelectCurrencyAction(this@SetCustomTipMenuViewModel))
                        }
                    ),
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_PercentageButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.PERCENTAGE),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.PERCENTAGE,
                        action = {
                            viewModelScope.launch(block = SelectPercentageAction(this@SetCustomTipMenuViewModel))
                        }
                    )
                ),
            )
        }

        // Called after the launch rather than inside the coroutine, so the base class handles the
        // loading change without waiting for the list to be posted.
        super.setLoading(loading = loading)
    }

    /**
     * Each tracking override sends one event on Dispatchers.IO without waiting for it; the work
     * belongs to viewModelScope and is cancelled with it when the view model is cleared.
     */
    override fun trackTipSavedEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            replayRecorder.invoke(TipSavedEvent)
        }
    }

    override fun trackTipSavedFailedEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            replayRecorder.invoke(TipSavedFailedEvent)
        }
    }

    override fun trackTipSavedSuccessEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            replayRecorder.invoke(TipSavedSuccessEvent)
        }
    }

    /**
     * Sends PageViewEvent the same way as the tip events.
     */
    override fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            replayRecorder.invoke(PageViewEvent)
        }
    }

    /**
     * Supplies the base class with its initial text, resolved from string resources.
     */
    override fun getInitialText(): String {
        return getStringFromOwner(R.string.SetCustomTip_InitialText)
    }

    /**
     * Toolbar title for this menu, resolved from string resources the same way.
     */
    override fun getToolbarTitle(): String {
        return getStringFromOwner(R.string.SetCustomTipMenu_Title)
    }

    /**
     * Rebuilds the same two entries as setLoading but always enabled, so a tip change clears any
     * disabled state; unlike setLoading, it does not call the base implementation. When the
     * entries change, all three list-building copies must be changed to match.
     */
    override fun onTipChanged() {
        viewModelScope.launch {
            val isInputEnabled = true

            tipTypesLiveData.postValue(
                listOf(
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_CurrencyButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.CURRENCY),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.CURRENCY,
                        action = {
                            viewModelScope.launch(block = SelectCurrencyAction(this@SetCustomTipMenuViewModel))
                        }
                    ),
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_PercentageButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.PERCENTAGE),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.PERCENTAGE,
                        action = {
                            viewModelScope.launch(block = SelectPercentageAction(this@SetCustomTipMenuViewModel))
                        }
                    )
                ),
            )
        }
    }

    /**
     * Same rebuild as onTipChanged, run after a reset: both entries are enabled and the selected
     * flag follows the current selectedTipType.
     */
    override fun onTipReset() {
        viewModelScope.launch {
            val isInputEnabled = true

            tipTypesLiveData.postValue(
                listOf(
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_CurrencyButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.CURRENCY),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.CURRENCY,
                        action = {
                            viewModelScope.launch(block = SelectCurrencyAction(this@SetCustomTipMenuViewModel))
                        }
                    ),
                    TipTypeItem(
                        itemTitle = getStringFromOwner(R.string.SetCustomTipAmount_PercentageButton),
                        itemCaption = getTipTypeLabel(MonetaryAmountType.PERCENTAGE),
                        isEnabled = isInputEnabled,
                        isSelected = selectedTipType == MonetaryAmountType.PERCENTAGE,
                        action = {
                            viewModelScope.launch(block = SelectPercentageAction(this@SetCustomTipMenuViewModel))
                        }
                    )
                ),
            )
        }
    }
}

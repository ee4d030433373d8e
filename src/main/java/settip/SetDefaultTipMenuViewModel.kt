/*
 * Drives a dialog for choosing a default tip. It builds a list of items from the inherited tips,
 * adds a custom-amount entry at the end, and sets up a confirm button that is enabled only while
 * the chosen tip differs from the default. Tapping a listed tip stores it and rebuilds the list
 * through updateTips. The base class then reports the outcome through onTipUpdated or
 * onTipUpdateError, which reset the selection flags and the button. Refresh, selection, success
 * and failure are each sent to the analytics use case on the IO dispatcher.
 */
package settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import settip.ProfileItemClickAdapter
import settip.StartAdapter
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import app.ui.model.IconModel
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import text.toTitle
import tiplist.TipType
import tiplist.TipTypeItem
import domain.usecase.tip.FetchDefaultTipValuesUseCase as DefaultTipValuesUseCase
import events.Refresh
import events.TipSelected
import events.TipUpdateError
import events.TipUpdated
import analytics.TrackAnalyticsEventUseCase
import monetary.amount.CurrencyAmountProvider
import monetary.amount.PercentageAmountProvider
import tip.MonetaryAmountInput
import configuration.CurrencyRepository
import repository.TipRepository as TipConfigRepository
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import base.BaseTipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetDefaultTipMenuViewModel(
    app: Application,
    repository: TipConfigRepository,
    defaultTips: DefaultTipValuesUseCase,
    formatter: TipPriceFormatter,
    exceptionMapper: SentryExceptionMapper,
    percentageAmountProvider: PercentageAmountProvider,
    currencyAmountProvider: CurrencyAmountProvider,
    configurationRepository: CurrencyRepository,
    private val useCase: TrackAnalyticsEventUseCase,
    private val tipUpdater: ProfileItemClickAdapter,
    private val navigator: StartAdapter
) : BaseTipViewModel(
    app,
    repository,
    defaultTips,
    formatter,
    exceptionMapper,
    percentageAmountProvider,
    currencyAmountProvider,
    configurationRepository
) {
    val dialogState = MutableLiveData<ToolbarModel>()
    val confirmState = MutableLiveData<PrimaryButtonModel>()

    /**
     * Null until a listed tip is tapped; readers fall back to defaultTip, so null means the
     * current default counts as chosen.
     */
    private var selectedTip: MonetaryAmountInput? = null

    /**
     * The button starts disabled because nothing differs from the default yet, and tapping it only
     * dismisses.
     */
    init {
        val confirmTitle = getStringFromOwner(R.string.checkout_home_action_done)
        confirmState.value = PrimaryButtonModel(
            title = confirmTitle,
            subtitle = null,
            isEnabled = false,
            isLoading = false,
            onClick = { requestDismiss() }
        )
    }

    /**
     * The toolbar back arrow dismisses through the same path as the confirm button.
     */
    override fun initDialog() {
        dialogState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_baseline_arrow_back_24,
                    onClick = { requestDismiss() }
                ),
                title = getStringFromOwner(R.string.settip_title).toTitle()
            )
        )
        setDialogState(2)
    }

    override fun refresh() {
        super.refresh()
        // The base refresh runs first, so the analytics event is sent only after it returns.
        viewModelScope.launch(Dispatchers.IO) { useCase.invoke(Refresh) }
    }

    override fun requestDismiss() {
        navigator()
    }

    override fun updateTips(animate: Boolean) {
        // This local shadows the field, so the comparisons below use the default whenever nothing
        // was tapped.
        val selectedTip = selectedTip ?: defaultTip

        // Each item's click handler captures its own tip, so a tap later reaches onTipSelected
        // with that exact value.
        val updatedTips = tips.mapIndexed { i, tip ->
            TipTypeItem(
                title = formatTip(tip),
                isEnabled = true,
                isClickable = false,
                isSelected = tip == selectedTip,
                onClick = { onTipSelected(i, tip) },
                type = TipType.TIP_VALUE
            )
        }
        val isSelected = updatedTips.any { it.isSelected }
        // The custom entry is added only when there are listed tips. While a listed tip is
        // selected, it shows the plain custom title; otherwise it shows the default formatted into
        // the "current" string. Tapping it hands the item at selectedTipPosition to tipUpdater.
        val finalTipItems = when {
            // The custom amount entry is selected when the chosen tip is none of the listed ones
            updatedTips.isNotEmpty() -> updatedTips + TipTypeItem(
                title = if (isSelected) getStringFromOwner(R.string.tipdialog_custom_amount_title) else getFormattedString(R.string.tipdialog_custom_current, formatTip(defaultTip)),
                type = TipType.TIP_OTHER,
                isEnabled = true,
                isSelected = !isSelected,
                onClick = { tipItems.value?.getOrNull(selectedTipPosition)?.also { tipUpdater(it) } },
            )

            else -> listOf()
        }
        tipItems.postValue(finalTipItems)
        // For example, with a default of 10%, tapping 15% enables the button, and tapping 10%
        // again disables it.
        confirmState.postValue(
            (confirmState.value as? PrimaryButtonModel)?.copy(
                isLoading = false,
                isEnabled = selectedTip != defaultTip
            )
        )
    }

    override fun onDialogDismissed() {
        setDialogState(0)
    }

    /**
     * The list is rebuilt from the unchanged selectedTip, so the items show that choice again
     * after a failure.
     */
    override fun onTipUpdateError() {
        updateTips(true)
        viewModelScope.launch(Dispatchers.IO) { useCase.invoke(TipUpdateError) }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(Dispatchers.IO) { useCase.invoke(TipUpdated) }
        // A choice missing from tips gives -1, which maps to tips.size, the index of the trailing
        // custom entry. With three tips, that is index 3.
        val chosenIndex = tips.indexOf(selectedTip ?: defaultTip).let { if (it < 0) tips.size else it }
        tipItems.postValue(tipItems.value?.mapIndexed { i, item -> item.copy(isSelected = i == chosenIndex) })
        confirmState.postValue(
            confirmState.value?.copy(
                isLoading = false,
                isEnabled = false
            )
        )
    }

    private fun onTipSelected(position: Int, tip: MonetaryAmountInput) {
        // The field is set before updateTips, because updateTips reads it to mark the item and
        // enable the button.
        selectedTip = tip
        updateTips(true)
        viewModelScope.launch(Dispatchers.IO) { useCase.invoke(TipSelected) }
    }

}

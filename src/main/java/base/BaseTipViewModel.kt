/*
 * Loads a currency code, the user's current tip and the offered tips on a background coroutine,
 * then lets the subclass build its rows from them. Data flows one way: refresh fills the protected
 * fields, works out the selected index and calls updateTips. formatTip renders a tip for a row
 * with the loaded currency code, so before refresh has run, a currency amount is formatted against
 * an empty code.
 */
package base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import app.result2.Result
import configuration.CurrencyRepository
import domain.usecase.tip.FetchDefaultTipValuesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.MonetaryAmountType
import monetary.amount.CurrencyAmountProvider
import monetary.amount.PercentageAmountProvider
import repository.TipRepository
import tip.MonetaryAmountInput
import tiplist.TipTypeItem
import java.text.NumberFormat

/**
 * A menu of tips to choose from (settip.SetDefaultTipMenuViewModel): the tips offered and the user's current default
 * tip, loaded on [refresh]; the rows shown are the subclass's [updateTips].
 */
internal abstract class BaseTipViewModel(
    application: Application,
    private val repository: TipRepository,
    private val defaultTips: FetchDefaultTipValuesUseCase,
    private val formatter: TipPriceFormatter,
    private val exceptionMapper: SentryExceptionMapper,
    private val percentageAmountProvider: PercentageAmountProvider,
    private val currencyAmountProvider: CurrencyAmountProvider,
    private val configurationRepository: CurrencyRepository,
) : BaseViewModel(application) {

    val tipItems = MutableLiveData<List<TipTypeItem>>()

    /**
     * A failed fetch keeps the earlier value, so a refresh that fails leaves the last loaded list
     * and default in place.
     */
    protected var tips: List<MonetaryAmountInput> = emptyList()
    protected var defaultTip: MonetaryAmountInput? = null
    /**
     * Stays -1 when there is no default tip or the default is not among the offered tips.
     */
    protected var selectedTipPosition = -1
    private var currencyCode = ""

    abstract fun initDialog()
    abstract fun updateTips(animate: Boolean)
    abstract fun onDialogDismissed()
    abstract fun onTipUpdateError()
    abstract fun onTipUpdated()

    open fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyAsync()
            (repository.getCurrentTip(true) as? Result.Success)?.let { defaultTip = it.data }
            (defaultTips.fetchTips() as? Result.Success)?.let { tips = it.data }
            selectedTipPosition = tips.indexOf(defaultTip)
            // Called on the IO dispatcher, not on the main thread.
            updateTips(false)
        }
    }

    /** The menu's state: loading (0), empty (1), refreshing (2) or in error (3). */
    fun setDialogState(state: Int) = selectTab(state)

    /**
     * A null tip or amount type gives empty text. A percentage of 12.5 gives "12.5%" in an English
     * locale, and a null percentage gives "0%".
     */
    fun formatTip(tip: MonetaryAmountInput?): String = when (tip?.amount?.type) {
        null -> ""
        MonetaryAmountType.PERCENTAGE -> NumberFormat.getNumberInstance().format(tip.amount.amount ?: 0.0) + "%"
        else -> formatter.formatPrice(tip.amount.amount, currencyCode)
    }
}

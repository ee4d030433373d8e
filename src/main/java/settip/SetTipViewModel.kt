/*
 * Holds the state of a tip-setting screen: the editable tip field, the toolbar and the primary
 * button. load fetches the stored tip, keeps its type and amount as a baseline, masks the amount
 * into the field and then runs the subclass hooks. A change of tip type sends the text kept for
 * that type back through the percentage or currency masker. The masker updates percentageText or
 * currencyText and amount, and redraws the field with its label. The button is enabled only while
 * isTipValid finds a changed, accepted tip, and submit marks it loading while a background
 * coroutine runs.
 */
package settip

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import configuration.CurrencyRepository
import app.conversion.ValueConverter
import currency.CurrencyMasker
import app.ui.model.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coupon.AmountLimits
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import monetary.MonetaryAmountType
import app.booking.offerfetch.OfferFetcher
import percent.PercentageMasker
import app.result2.Result
import app.ui.util.getStringFromOwner
import tip.MonetaryAmountInput
import java.text.NumberFormat
import java.util.Currency

/**
 * settingsRepository supplies the stored tip and tipValidator checks limits.
 * configurationRepository gives the currency code used for the symbol and by both maskers.
 * dismissAction may be null, and then requestDismiss does nothing.
 */
abstract class SetTipViewModel(
    application: Application,
    private val settingsRepository: OfferFetcher<MonetaryAmountInput>,
    val percentageFormatter: ValueConverter,
    val currencyFormatter: ValueConverter,
    private val percentageMasker: PercentageMasker,
    private val currencyMasker: CurrencyMasker,
    private val tipValidator: AmountLimits,
    private val configurationRepository: CurrencyRepository,
    private val dismissAction: (() -> Unit)?,
) : BaseViewModel(application) {

    /**
     * Text and cursor of the tip field; displayTip replaces the whole value on each masked change.
     */
    val textFieldState = mutableStateOf(TextFieldValue())
    val toolbarState = MutableLiveData<ToolbarModel>()
    val screenState = MutableLiveData<PrimaryButtonModel>()
    internal var selectedTipType: MonetaryAmountType? = null
    internal var percentageText: String? = null
    internal var currencyText: String? = null
    /**
     * previousTipType and previousAmount are the baseline set by a successful load; isTipValid
     * compares the current tip against them.
     */
    private var previousTipType: MonetaryAmountType? = null
    private var previousAmount: Double? = null
    /**
     * Parsed value of the last accepted masked text, for whichever type was masked last.
     */
    private var amount: Double? = null
    internal var isInitialized = false

    init {
        // The button starts disabled and not loading, with its click bound to submit. Later
        // updates copy this model, so the text and click handler are kept.
        screenState.value = PrimaryButtonModel(
            getInitialText(),
            isLoading = false,
            isEnabled = false,
            onClick = app.di2.StartAdapter(0, this, SetTipViewModel::class.java, "submit", "submit()V", 0, 1) as () -> Unit
        )
        isInitialized = true
    }

    open fun onRefreshData() {}
    open fun onRetry() {}
    open fun onSubmit() {}
    open fun onNavigateBack() {}
    abstract fun getToolbarTitle(): String?
    abstract fun getInitialText(): String

    /**
     * Switching type re-masks the text last kept for that type, and null masks "0". A null or
     * other type leaves the field unchanged. The hook runs before the button's enabled state is
     * recomputed.
     */
    suspend fun onTipTypeChanged(type: MonetaryAmountType?) {
        selectedTipType = type
        when (type) {
            MonetaryAmountType.CURRENCY -> {
                maskAmount(currencyText)
            }

            MonetaryAmountType.PERCENTAGE -> {
                maskAmount(percentageText)
            }

            else -> {}
        }
        onTipReset()
        // The copy comes from the current value, so a null screenState posts null.
        screenState.postValue(
            screenState.value?.copy(isEnabled = isTipValid())
        )
    }

    open fun setLoading(loading: Boolean) {
        screenState.postValue(
            screenState.value?.copy(isLoading = loading)
        )
    }

    fun load() {
        toolbarState.postValue(
            ToolbarModel(
                title = getToolbarTitle(),
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_action_back,
                    onClick = { requestDismiss() }
                )
            )
        )
        selectTab(2)
        // The fetch runs on the IO dispatcher. On error the type falls back to percentage with no
        // amount, so the baseline stays null and any valid entry counts as a change.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = settingsRepository.fetchOffer(true)) {
                is Result.Success -> {
                    val value = result.data
                    selectedTipType = value.monetaryAmount.type
                    amount = value.monetaryAmount.amountAsType
                    previousTipType = selectedTipType
                    previousAmount = amount
                    // The Double is masked through toString, so an amount of 10 reaches the masker
                    // as "10.0".
                    maskAmount(value.monetaryAmount.amountAsType.toString())
                    selectTab(0)
                }

                is Result.Error -> {
                    selectedTipType = MonetaryAmountType.PERCENTAGE
                    selectTab(0)
                }
            }
            // Runs after either branch; onTipTypeChanged then masks the kept text for the chosen
            // type again and sets the button.
            onTipChanged()
            selectedTipType?.let { onTipTypeChanged(it) }
        }
    }

    fun onBackPressed() {
        onNavigateBack()
    }

    private suspend fun computeTipTypeDisplay(type: MonetaryAmountType?): String {
        return when (type) {
            MonetaryAmountType.PERCENTAGE -> getStringFromOwner(R.string.sett_tip_button_percentage)
            MonetaryAmountType.CURRENCY -> getCurrencySymbol() ?: ""
            else -> ""
        }
    }

    /**
     * Percentage keeps the cursor before its trailing label, so "15%" gives position 2. Currency
     * puts it at the end because its symbol leads.
     */
    internal suspend fun displayTip(tip: String?) {
        textFieldState.value = formatDisplay(tip ?: "").let {
            if (selectedTipType == MonetaryAmountType.PERCENTAGE) {
                TextFieldValue(it, selection = TextRange(it.length - 1, it.length - 1))
            } else {
                TextFieldValue(it, selection = TextRange(it.length, it.length))
            }
        }
    }

    /**
     * Adds the type's label only if missing: a suffix for percentage and a prefix for currency, so
     * "5.00" becomes "$5.00" with a "$" symbol.
     */
    private suspend fun formatDisplay(tip: String): String {
        return when (selectedTipType) {
            MonetaryAmountType.PERCENTAGE -> {
                if (tip.endsWith(computeTipTypeDisplay(selectedTipType))) tip
                else tip + computeTipTypeDisplay(selectedTipType)
            }

            MonetaryAmountType.CURRENCY -> {
                if (tip.startsWith(computeTipTypeDisplay(selectedTipType))) tip
                else computeTipTypeDisplay(selectedTipType) + tip
            }

            else -> {
                tip
            }
        }
    }

    // Multi-character symbols are shortened to their last character
    private suspend fun getCurrencySymbol(): String? {
        return Currency.getInstance(configurationRepository.getCurrencyCode()).symbol?.let {
            if (it.length > 1) {
                it[it.length - 1].toString()
            } else {
                it
            }
        }
    }

    // Hook for subclasses, called once the stored tip settings are loaded
    open fun onTipChanged() {}

    // Hook for subclasses, called after the tip type changes
    open fun onTipReset() {}

    internal fun isTipValid(): Boolean {
        // An unchanged type and amount always return false, so the loaded tip cannot be sent
        // again. Percentage text is read with toIntOrNull, and currency text is read in the
        // device's number format.
        if ((selectedTipType != previousTipType) || (previousAmount != amount)) {
            val isValid = when (selectedTipType) {
                MonetaryAmountType.PERCENTAGE -> tipValidator.isValidQuantity(percentageText?.toIntOrNull())
                MonetaryAmountType.CURRENCY -> {
                    val amount =
                        currencyText?.let {
                            NumberFormat.getInstance().parse(it)?.toDouble()
                        }
                    tipValidator.isValidAmount(amount)
                }

                else -> false
            }
            return isValid
        } else {
            return false
        }
    }

    /**
     * Fraction digits come from resources and the currency code from configurationRepository on
     * every call. If the masker returns null, currencyText, amount and the field keep their old
     * values, and the old currencyText is returned.
     */
    internal suspend fun maskCurrency(currentText: String, newText: String): String? {
        val fractionalDigits =
            getApplication<PassengerAppApplication>().resources.getInteger(R.integer.currency_fractional_digits)
        val input = configurationRepository.getCurrencyCode()
        currencyMasker.mask(currentText, newText, fractionalDigits, input)?.let {
            currencyText = it
            amount = NumberFormat.getInstance().parse(it).toDouble() // in the device's numbers, as the masker writes it (1,25 in German)
            displayTip(currencyText)
        }
        return currencyText
    }

    internal suspend fun maskPercentage(currentText: String, newText: String): String? {
        val fractionalDigits =
            getApplication<PassengerAppApplication>().resources.getInteger(R.integer.percentage_fractional_digits)
        val input = configurationRepository.getCurrencyCode()
        percentageMasker.mask(currentText, newText, fractionalDigits, input)?.let {
            percentageText = it
            amount = percentageText?.toDoubleOrNull()
            displayTip(percentageText)
        }
        return percentageText
    }

    /**
     * Masks from an empty current text, with null treated as "0". With no type selected nothing is
     * masked and null is returned.
     */
    private suspend fun maskAmount(amount: String?): String? {
        return when (selectedTipType) {
            MonetaryAmountType.PERCENTAGE -> maskPercentage("", amount ?: "0")
            MonetaryAmountType.CURRENCY -> maskCurrency("", amount ?: "0")
            else -> null
        }
    }

    override fun requestDismiss() {
        dismissAction?.invoke()
    }

    // The label of a tip type: the percent sign or the currency's symbol.
    suspend fun getTipTypeLabel(type: MonetaryAmountType?): String = computeTipTypeDisplay(type)

    // The tip's text edited: masked and shown again; the button enabled for a valid tip.
    fun onTipChanged(text: String) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { OnTipChangedCoroutine(text, this@SetTipViewModel).invokeSuspend() }
    }

    // The button: the tip sent, loading meanwhile.
    fun submit() {
        // The subclass hook and tracking run first. The button then shows loading before the send
        // starts on the Default dispatcher. The completion handler runs whether the coroutine
        // finishes, fails or is cancelled.
        onSubmit()
        trackTipSavedEvent()
        setLoading(true)
        viewModelScope.launch(Dispatchers.Default) { RequestSubmitTipCoroutine(this@SetTipViewModel).invokeSuspend() }
            .invokeOnCompletion(app.ui.callbacks.MultiLambda(this, 2) as (Throwable?) -> Unit)
    }

    /**
     * Empty tracking hooks for subclasses to override; submit calls trackTipSavedEvent before
     * loading starts.
     */
    open fun onTrackPageView() {}

    open fun trackTipSavedEvent() {}

    open fun trackTipSavedFailedEvent() {}

    open fun trackTipSavedSuccessEvent() {}
}

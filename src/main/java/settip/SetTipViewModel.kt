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
import config.CurrencyRepository
import app.conversion.ValueConverter
import currency.CurrencyMasker
import app.ui.model.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coupon.AmountLimits
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import money.MonetaryAmountType
import app.booking.offerfetch.OfferFetcher
import percent.PercentageMasker
import result.Result
import strings.getStringFromOwner
import text.textOf
import java.text.NumberFormat
import java.util.Currency

abstract class SetTipViewModel(
    application: Application,
    private val settingsRepository: OfferFetcher,
    private val percentageFormatter: ValueConverter,
    private val currencyFormatter: ValueConverter,
    private val percentageMasker: PercentageMasker,
    private val currencyMasker: CurrencyMasker,
    private val tipValidator: AmountLimits,
    private val configurationRepository: CurrencyRepository,
    private val dismissAction: (() -> Unit)?,
) : BaseViewModel(application) {

    val textFieldState = mutableStateOf(TextFieldValue())
    val toolbarState = MutableLiveData<ToolbarModel>()
    val screenState = MutableLiveData<PrimaryButtonModel>()
    private var selectedTipType: MonetaryAmountType? = null
    private var percentageText: String? = null
    private var currencyText: String? = null
    private var previousTipType: MonetaryAmountType? = null
    private var previousAmount: Double? = null
    private var amount: Double? = null
    private var isInitialized = false

    init {
        screenState.value = PrimaryButtonModel(
            getInitialText(),
            isLoading = false,
            isEnabled = false,
            onClick = { onSubmit() }
        )
        isInitialized = true
    }

    abstract fun onRefreshData()
    abstract fun onRetry()
    abstract fun onSubmit()
    abstract fun onNavigateBack()
    abstract fun getToolbarTitle(): String?
    abstract fun getInitialText(): String?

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
        screenState.postValue(
            screenState.value?.copy(isEnabled = isTipValid())
        )
    }

    open fun setLoading(loading: Boolean) {
        screenState.postValue(
            screenState.value?.copy(isLoading = loading)
        )
    }

    override fun load() {
        toolbarState.postValue(
            ToolbarModel(
                title = textOf(getToolbarTitle()),
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_action_back,
                    onClick = { requestDismiss() }
                )
            )
        )
        setViewState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = settingsRepository.fetchOffer(true)) {
                is Result.Success -> {
                    val value = result.data
                    selectedTipType = value.monetaryAmount.type
                    amount = value.monetaryAmount.amountAsType
                    previousTipType = selectedTipType
                    previousAmount = amount
                    maskAmount(value.monetaryAmount.amountAsType.toString())
                    setViewState(0)
                }

                is Result.Error -> {
                    selectedTipType = MonetaryAmountType.PERCENTAGE
                    setViewState(0)
                }
            }
            onTipChanged()
            selectedTipType?.let { onTipTypeChanged(it) }
        }
    }

    override fun onBackPressed() {
        onNavigateBack()
    }

    private suspend fun computeTipTypeDisplay(type: MonetaryAmountType?): String {
        return when (type) {
            MonetaryAmountType.PERCENTAGE -> getStringFromOwner(R.string.sett_tip_button_percentage)
            MonetaryAmountType.CURRENCY -> getCurrencySymbol() ?: ""
            else -> ""
        }
    }

    private suspend fun displayTip(tip: String?) {
        textFieldState.value = formatDisplay(tip ?: "").let {
            if (selectedTipType == MonetaryAmountType.PERCENTAGE) {
                TextFieldValue(it, selection = TextRange(it.length - 1, it.length - 1))
            } else {
                TextFieldValue(it, selection = TextRange(it.length, it.length))
            }
        }
    }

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

    private fun isTipValid(): Boolean {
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

    private suspend fun maskCurrency(currentText: String, newText: String): String? {
        val fractionalDigits =
            getApplication<PassengerAppApplication>().resources.getInteger(R.integer.currency_fractional_digits)
        val input = configurationRepository.getCurrencyCode()
        currencyMasker.mask(currentText, newText, fractionalDigits, input)?.let {
            currencyText = it
            amount = currencyText?.toDoubleOrNull()
            displayTip(currencyText)
        }
        return currencyText
    }

    private suspend fun maskPercentage(currentText: String, newText: String): String? {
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
}

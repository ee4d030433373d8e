package settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.format.TipPriceFormatter
import app.result2.Outcome
import app.result2.Result
import app.usersettings.UserSettingsRepository
import domain.usecase.tip.FetchDefaultTipValuesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import monetary.MonetaryAmountType
import tip.MonetaryAmountInput
import tip.TipInput
import tipvalues.TipValuesFactory
import java.text.NumberFormat

/**
 * The settings screen: the user's default tip, read from and saved to the server, and the tips to choose from
 * (those of the current default tip's type, percentages while none is set).
 */
class SettingsViewModel(
    application: Application,
    private val userSettingsRepository: UserSettingsRepository,
    private val defaultTipValues: FetchDefaultTipValuesUseCase,
    private val tipValuesFactory: TipValuesFactory,
    private val currencyCode: suspend () -> String,
    private val navigator: SettingsNavigator,
) : BaseViewModel(application) {

    val defaultTip = MutableStateFlow<TipInput?>(null)
    val tipOptions = MutableStateFlow<List<MonetaryAmountInput>>(emptyList())
    private var currency = ""

    fun onInitialize() {
        navigator.start()
        viewModelScope.launch {
            currency = currencyCode()
            load(forceRefresh = false)
        }
    }

    /** Reads the user's settings again from the server (app.callbacks.ActionDispatcher's third case). */
    fun reload() {
        viewModelScope.launch { load(forceRefresh = true) }
    }

    /** One save at a time: a tip chosen while another is saved is sent after it, so the last one chosen is the one kept. */
    private val saving = kotlinx.coroutines.sync.Mutex()

    fun saveDefaultTip(input: TipInput) {
        viewModelScope.launch { saving.withLock {
            val amount = input.tip?.amount
            // An amount is saved through the first commit's CurrencyAmountProvider (within the ride amount limit).
            val saved = if (amount?.type == MonetaryAmountType.CURRENCY && amount.amount != null)
                monetary.amount.CurrencyAmountProvider(coupon.AmountLimits(getApplication()), userSettingsRepository).convert(amount.amount)
            else userSettingsRepository.saveSettings(input)
            if (saved is Outcome.EmptyOutcome) load(forceRefresh = true) else pageErrorsLive.postValue(common.Resource(ui.dialog.DismissRequestAction()))
        } }
    }

    /** A tip as the screen shows it: "15%", or the amount in the configured currency. */
    fun formatTip(tip: MonetaryAmountInput): String = when (tip.amount.type) {
        MonetaryAmountType.PERCENTAGE -> NumberFormat.getNumberInstance().format(tip.amount.amount ?: 0.0) + "%"
        else -> TipPriceFormatter().formatPrice(tip.amount.amount, currency)
    }

    private suspend fun load(forceRefresh: Boolean) {
        val result = userSettingsRepository.getUserSettings(forceRefresh)
        if (result is Result.Success) defaultTip.value = result.data
        val options = defaultTipValues.fetchTips() as? Result.Success
            ?: tipValuesFactory.getTipValuesForTipType(MonetaryAmountType.PERCENTAGE) as? Result.Success
        tipOptions.value = options?.data.orEmpty()
    }
}

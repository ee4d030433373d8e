package monetary.amount

import app.conversion.ValueConverter
import app.monetary.MonetaryAmountType
import app.result2.Outcome
import app.usersettings.UserSettingsRepository
import app.usersettings.request.MonetaryAmountInput
import app.usersettings.request.MonetaryAmountSettings
import coupon.AmountLimits
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

internal class CurrencyAmountProvider(
    private val amountValidator: AmountLimits,
    private val userSettingsRepository: UserSettingsRepository,
) : ValueConverter {

    override suspend fun convert(amount: Double): Outcome =
        if (amountValidator.isValidAmount(amount)) {
            val monetaryValue = DomainMonetaryAmount(
                type = MonetaryAmountType.CURRENCY,
                value = amount,
            )
            val monetaryAmountInputDomainRequest = MonetaryAmountInput(
                monetaryAmount = monetaryValue,
            )
            userSettingsRepository.saveSettings(
                userSettingsRequest = MonetaryAmountSettings(monetaryAmountInput = monetaryAmountInputDomainRequest),
            )
        } else {
            Outcome.ErrorOutcome(null)
        }
}

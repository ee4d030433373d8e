/*
 * Checks a percentage against AmountLimits' quantity rule. If it passes, it is stored as a
 * PERCENTAGE monetary amount inside a tip input through the user settings repository, and the
 * save's Outcome is returned.
 */
package monetary.amount

import app.conversion.ValueConverter
import monetary.MonetaryAmountType
import app.result2.Outcome
import app.usersettings.UserSettingsRepository
import tip.MonetaryAmountInput
import tip.TipInput as MonetaryAmountSettings
import coupon.AmountLimits
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

internal class PercentageAmountProvider(
    private val amountValidator: AmountLimits,
    private val userSettingsRepository: UserSettingsRepository,
) : ValueConverter {

    override suspend fun convert(amount: Double): Outcome =
        if (amountValidator.isValidQuantity(amount.toInt())) {
            val monetaryValue = DomainMonetaryAmount(
                type = MonetaryAmountType.PERCENTAGE,
                amount = amount,
            )
            val monetaryAmountInputDomainRequest = MonetaryAmountInput(
                amount = monetaryValue,
            )
            userSettingsRepository.saveSettings(
                input = MonetaryAmountSettings(tip = monetaryAmountInputDomainRequest),
            )
        } else {
            // A failed check skips the save and returns an error outcome with no cause.
            Outcome.ErrorOutcome(null)
        }
}

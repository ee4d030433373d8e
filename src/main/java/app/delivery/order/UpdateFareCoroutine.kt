/*
 * Builds the view model's customNote from a fare quote in the pricing repository. On success the
 * note is a localized multiplier label chosen by quote type, then the formatted fare. On error the
 * note is cleared.
 */
package app.delivery.order

import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress

class UpdateFareCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke(pickup: DomainAddress, destination: DomainAddress) {
        when (val r = viewModel.pricingRepository.fetch()) {
            is Result.Success<*> -> {
                // Every quote type maps to its own multiplier string resource, so adding a type
                // means adding a branch here.
                val multiplierText = when ((r.data as FareQuote).type) {
                    FareQuote.Type.Peak -> getStringFromOwner(viewModel, R.string.peak_multiplier)
                    FareQuote.Type.Off_Peak -> getStringFromOwner(viewModel, R.string.off_peak_multiplier)
                    FareQuote.Type.Night -> getStringFromOwner(viewModel, R.string.night_multiplier)
                }

                // The note is the label, one space, then the formatter's text. For example, a
                // label "Peak" and a text "12.50" give "Peak 12.50". Configuration is fetched
                // fresh on each call.
                viewModel.customNote = multiplierText + " " +
                        viewModel.fareFormatter.format2(
                            (r.data as FareQuote),
                            (viewModel.configurationRepository.fetch())
                        ).text
            }

            is Result.Error -> {
                // Clearing the note on error keeps an earlier quote's note from staying on screen.
                viewModel.customNote = null
            }
        }
    }
}

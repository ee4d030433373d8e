package settings

import app.booking.offerfetch.OfferFetcher
import app.result2.Result
import app.usersettings.UserSettingsRepository
import errors.ApiError
import tip.MonetaryAmountInput

/** The user's default tip as the user settings give it (the custom tip starts from it); an error when none is set. */
class SettingsRepository(private val userSettingsRepository: UserSettingsRepository) : OfferFetcher<MonetaryAmountInput> {
    override suspend fun fetchOffer(ignoreCached: Boolean): Result<MonetaryAmountInput> =
        when (val settings = userSettingsRepository.getUserSettings(ignoreCached)) {
            is Result.Success -> settings.data.tip?.let { Result.Success(it) } ?: Result.Error(ApiError("No default tip"))
            is Result.Error -> settings
        }
}

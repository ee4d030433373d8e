/*
 * Reads the default tip out of the user settings, handing forceRefresh through to the settings
 * repository.
 */
package repository

import app.result2.Result
import app.usersettings.UserSettingsRepository
import tip.MonetaryAmountInput

/** The user's current default tip, from the user settings (domain.usecase.tip.FetchDefaultTipValuesUseCase). */
class TipRepository(private val userSettingsRepository: UserSettingsRepository) {
    /**
     * Settings that load without a tip become an Error with no details; a settings error comes
     * back unchanged.
     */
    suspend fun getCurrentTip(forceRefresh: Boolean): Result<MonetaryAmountInput> =
        when (val result = userSettingsRepository.getUserSettings(forceRefresh)) {
            is Result.Success -> result.data.tip?.let { Result.Success(it) } ?: Result.Error()
            is Result.Error -> result
        }
}

/*
 * Serves user settings from a remote source with a local copy, handing them out as TipInput. Reads
 * go remote when forced, when lastRemoteFetch is unset, or when it is stale. A successful remote
 * fetch is written locally, and lastRemoteFetch is stamped only if that local save succeeds.
 */
package app.usersettings

import app.ui.callbacks.TimestampSupplier
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import monetarymapper.MonetaryAmountMapper
import app.result2.Outcome
import app.result2.Result
import tip.MonetaryAmountInput
import tip.TipInput
import usersettingssource.UserSettingsLocalSource
import usersettingssource.UserSettingsRemoteSource

internal class UserSettingsRepositoryImpl(
    private val remoteSource: UserSettingsRemoteSource,
    private val localSource: UserSettingsLocalSource,
    private val timeProvider: TimestampSupplier
) : UserSettingsRepository {

    private var lastRemoteFetch: Date? = null

    override suspend fun saveSettings(input: TipInput): Outcome {
        // Cleared before saving, even if the save then fails, so the next read refetches from
        // remote rather than serving the old local copy.
        lastRemoteFetch = null

        // A missing tip or amount leaves defaultTipValue null. A missing tip, amount or type
        // leaves defaultTipBase null.
        val input = UserSettings(
            defaultTipValue = input.tip?.amount?.amountAsType,
            defaultTipBase = input.tip?.amount?.type?.let(MonetaryAmountMapper::toBase)
        )

        return remoteSource.save(input)
    }

    // The local copy is only used within five minutes of the last successful remote fetch.
    override suspend fun getUserSettings(forceRefresh: Boolean): Result<TipInput> =
        when {
            // Example: a fetch stamped 301 s ago exceeds 300,000 ms and goes remote. At 299 s the
            // local copy is tried, and a failed load still falls back to remote.
            forceRefresh ||
                lastRemoteFetch.let { it == null || Date().time - it.time > 300.seconds.inWholeMilliseconds } ->
                fetchFromRemote()

            else ->
                when (val result = localSource.load()) {
                    is Result.Success -> Result.Success(toDomain(result.data))
                    is Result.Error -> fetchFromRemote()
                }
        }

    private suspend fun fetchFromRemote(): Result<TipInput> =
        when (val result = remoteSource.fetch()) {
            is Result.Success -> {
                // If the local save fails, lastRemoteFetch keeps its previous value, but the
                // fetched data is still returned.
                when (localSource.save(result.data)) {
                    is Outcome.EmptyOutcome -> lastRemoteFetch = timeProvider.invoke() as Date
                    is Outcome.ErrorOutcome -> {}
                }

                Result.Success(toDomain(result.data))
            }

            is Result.Error -> result
        }

    /**
     * An amount is built only when both value and base are present. If either is null, the
     * TipInput carries no amount.
     */
    fun toDomain(userSettings: UserSettings): TipInput {
        val defaultTipValue = userSettings.defaultTipValue
        val defaultTipBase = userSettings.defaultTipBase
        val monetaryAmountInput = if (defaultTipValue == null || defaultTipBase == null) {
            null
        } else {
            MonetaryAmountInput(
                amount = DomainMonetaryAmount(
                    type = MonetaryAmountMapper.toType(defaultTipBase),
                    amount = defaultTipValue
                )
            )
        }

        return TipInput(monetaryAmountInput)
    }
}

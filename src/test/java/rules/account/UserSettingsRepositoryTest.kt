/*
 * Runs UserSettingsRepositoryImpl over Server, a settings endpoint that counts reads and keeps
 * whatever is saved, with a new UserSettingsCache in each test. The read counts tell a cached
 * answer from a server read: unforced reads use the cache, a forced read goes to the server, a
 * save is followed by a fresh read, and a failed read leaves nothing cached. tip builds the
 * TipInput the repository is expected to return.
 */
package rules.account

import app.result2.Outcome
import app.result2.Result
import app.ui.callbacks.TimestampSupplier
import app.usersettings.UserSettingsRepositoryImpl
import app.usersettings.remote.UserSettingsCache
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import errors.ApiError
import kotlinx.coroutines.runBlocking
import monetary.MonetaryAmountType
import monetary.MonetaryAmountType.CURRENCY
import monetary.MonetaryAmountType.PERCENTAGE
import org.junit.Assert.assertEquals
import org.junit.Test
import tip.MonetaryAmountInput
import tip.TipInput
import usersettingssource.UserSettingsRemoteSource

/** The user's settings (the default tip): read from the server, kept for five minutes, read again when forced or changed. */
class UserSettingsRepositoryTest {
    /** The server's settings endpoint, counting its reads; [stored] null answers with an error. */
    private class Server(var stored: UserSettings?) : UserSettingsRemoteSource {
        var reads = 0
        /**
         * reads goes up on every call, also when stored is null and the answer is an error.
         */
        override suspend fun fetch() = stored.also { reads++ }?.let { Result.Success(it) } ?: Result.Error(ApiError("offline"))
        override suspend fun save(settings: UserSettings): Outcome = Outcome.EmptyOutcome.also { stored = settings }
    }

    private fun tip(type: MonetaryAmountType, amount: Double) = TipInput(MonetaryAmountInput(DomainMonetaryAmount(type, amount)))

    @Test
    fun theSettingsAreReadOnceThenKeptUntilARefreshIsForcedOrTheyAreSaved() = runBlocking {
        val server = Server(UserSettings(10.0, MonetaryAmountBase.percentage))
        val repository = UserSettingsRepositoryImpl(server, UserSettingsCache(), TimestampSupplier(1))

        assertEquals(Result.Success(tip(PERCENTAGE, 10.0)), repository.getUserSettings(false))
        server.stored = UserSettings(15.0, MonetaryAmountBase.percentage)
        // Still ten percent: the first answer is kept although the server's value changed.
        assertEquals(Result.Success(tip(PERCENTAGE, 10.0)), repository.getUserSettings(false))
        assertEquals(1, server.reads)
        // A forced read goes to the server, which makes it the second read, and returns the new
        // value.
        assertEquals(Result.Success(tip(PERCENTAGE, 15.0)), repository.getUserSettings(true))

        repository.saveSettings(tip(CURRENCY, 2.0))
        assertEquals(UserSettings(2.0, MonetaryAmountBase.currency), server.stored)
        assertEquals(Result.Success(tip(CURRENCY, 2.0)), repository.getUserSettings(false))
        // Three reads means one read happened after the save, either during it or for this
        // unforced call, so the fifteen percent kept by the forced read is not what is served.
        assertEquals(3, server.reads)
    }

    @Test
    fun aFailedReadIsNotKeptAndATipWithoutItsBaseIsNone() = runBlocking {
        val server = Server(null)
        val repository = UserSettingsRepositoryImpl(server, UserSettingsCache(), TimestampSupplier(1))
        assertEquals(Result.Error(ApiError("offline")), repository.getUserSettings(false))

        server.stored = UserSettings(defaultTipValue = 5.0, defaultTipBase = null)
        // The error was not kept, so this unforced call reads again; a value without a base maps
        // to TipInput(null) rather than to a guessed type.
        assertEquals(Result.Success(TipInput(null)), repository.getUserSettings(false))
        assertEquals(2, server.reads)
    }
}

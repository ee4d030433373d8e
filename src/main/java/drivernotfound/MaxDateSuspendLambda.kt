/*
 * Fetches the latest selectable booking date on the IO dispatcher, and turns a fetch error into
 * null rather than failing the caller.
 */
package drivernotfound

import app.result2.Result
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DriverNotFoundViewModel.getMaxDate(): ZonedDateTime? =
    withContext(Dispatchers.IO) {
        when (val result = localDateTimeSafety.fetchMaxDate()) {
            is Result.Success -> result.data
            is Result.Error -> null
        }
    }

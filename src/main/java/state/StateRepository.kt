package state

import app.result2.Result
import errors.ApiError

/** A value kept in memory while the app runs (the flight info screen's seen state). */
class StateRepository<T> {
    private var value: T? = null

    fun set(data: T) {
        value = data
    }

    /** The value kept; an error when none was set. */
    fun currentCaltaRixSeen(): Result<T> = value?.let { Result.Success(it) } ?: Result.Error(ApiError("No value is kept."))
}

package app.result2

import errors.ApiError

sealed class Outcome {
    data class ErrorOutcome(
        val error: ApiError? = null
    ) : Outcome()

    object EmptyOutcome : Outcome() {
        val EMPTY: EmptyOutcome get() = this
    }

    /** A value that a call gives back (app.ports.BookingRepository); not one of the outcomes above. */
    data class Value<T>(val value: T)
}

package app.result2

import errors.ApiError

sealed class Outcome {
    data class ErrorOutcome(
        val error: ApiError? = null
    ) : Outcome()

    object EmptyOutcome : Outcome() {
        val EMPTY: EmptyOutcome get() = this
    }
}

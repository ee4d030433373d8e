package app.result2

import app.error.ApiError

sealed class Outcome {
    data class Error(
        val error: ApiError? = null
    ) : Outcome()

    object EmptyOutcome : Outcome()
}

package results

/** Whether a step succeeded. */
sealed class Result {
    object Success : Result()
    data class Error(val error: Throwable?) : Result()
}

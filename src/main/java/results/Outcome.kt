package results

/** A value, or why there is none. */
sealed class Outcome<out T> {
    data class Success<T>(val value: T) : Outcome<T>() {
        val data: T get() = value
    }
    data class Failure(val error: Throwable? = null) : Outcome<Nothing>()
}

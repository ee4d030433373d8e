package app.logging

/** What the app's log output is tagged with: the signed-in user. */
data class LogContext(val userId: String? = null)

/** The app's log with its context ([LogContext]), updated when the signed-in user is known. */
object ContextLogger {
    @Volatile
    var context: LogContext = LogContext()
        private set

    fun updateContext(change: (LogContext) -> LogContext) {
        context = change(context)
    }
}

val appLogger: ContextLogger get() = ContextLogger

package app.logging

/** What the app's log output is tagged with: the signed-in user and the latest active booking. */
data class LogContext(val userId: String? = null, val latestActiveBookingId: String? = null)

/** The app's log with its context ([LogContext]), updated when the signed-in user is known. */
object ContextLogger {
    @Volatile
    var context: LogContext = LogContext()

    fun updateContext(change: (LogContext) -> LogContext) {
        context = change(context)
    }
}

val appLogger: ContextLogger get() = ContextLogger

/** The booking use cases name the context's holder LoggingState. */
typealias LoggingState = ContextLogger

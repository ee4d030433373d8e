package app.logging

/** What the app's log output is tagged with: the signed-in user and the latest active booking. */
data class LogContext(val userId: String? = null, val latestActiveBookingId: String? = null)

/**
 * The app's log with its context ([LogContext]), updated when the signed-in user is known. The booking use cases and the
 * decompiled Java callers name it LoggingState (the Java ones as [AppLogger.loggingState]).
 */
object LoggingState {
    @Volatile
    var context: LogContext = LogContext()

    fun updateContext(change: (LogContext) -> LogContext) {
        context = change(context)
    }
}

val appLogger: ContextLogger get() = ContextLogger

typealias ContextLogger = LoggingState

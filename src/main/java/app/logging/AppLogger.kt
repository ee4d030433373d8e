package app.logging

import android.util.Log as PlatformLog

/**
 * The app's log. Callers name it in several forms (AppLogger.debug, AppLogger.Log.debug,
 * AppLogger.Logger2.errorIfEnabled ...); all of them write to the platform log.
 */
object AppLogger {
    /** The log's state: its context (user, latest active booking), read and reset by its Java and Kotlin callers. */
    @JvmField
    val loggingState = LoggingState

    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable? = null, remote: Boolean = false) {
        PlatformLog.d(tag, message, throwable)
    }

    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable? = null) {
        PlatformLog.i(tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        PlatformLog.e(tag, message, throwable)
    }

    /** Decompiled callers pass a log category before the tag. */
    @JvmStatic
    fun info(category: Int, tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun warning(tag: String, category: Int, report: Boolean, message: String, throwable: Throwable?) {
        PlatformLog.w(tag, message, throwable)
    }

    /** Logs at the platform priority given (android.util.Log.INFO ...). */
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        PlatformLog.println(priority, tag, message)
    }

    /** Logs an error whose throwable may be missing. */
    @JvmStatic
    fun errorOptional(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    /** Decompiled Java callers pass Kotlin's default-argument mask as the last argument. */
    object Log {
        @JvmStatic
        fun debug(tag: String, message: String, throwable: Throwable?, remote: Boolean, mask: Int) =
            AppLogger.debug(tag, message, throwable, remote)
    }

    object Logger2 {
        @JvmStatic
        fun errorIfEnabled(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

        @JvmStatic
        fun warningIfEnabled(tag: String, message: String) = warning(tag, 0, false, message, null)

        @JvmStatic
        fun debug(tag: String, msg: String, throwable: Throwable?, report: Boolean) = AppLogger.debug(tag, msg, throwable, report)

        @JvmStatic
        fun errorOptional(tag: String, msg: String, throwable: Throwable?, report: Boolean) = error(tag, msg, throwable)

        /** With Kotlin's default-argument mask last, as decompiled Java passes it (app.menu.SendBundleEffect). */
        @JvmStatic
        fun errorOptional(tag: String, msg: String, throwable: Throwable?, report: Boolean, mask: Int) = error(tag, msg, throwable)

        /** The location source's failures (app.location.FusedLocationSource). */
        @JvmStatic
        fun error(tag: String, msg: String, throwable: Throwable?, report: Boolean) = AppLogger.error(tag, msg, throwable)
    }

    /** Kotlin callers that name the arguments (tag, msg, includeStackTrace). */
    object logger {
        fun debug(tag: String, msg: String, includeStackTrace: Boolean = false) = AppLogger.debug(tag, msg)

        fun info(tag: String, msg: String) = AppLogger.info(tag, msg)

        fun warning(tag: String, msg: String) = AppLogger.warning(tag, 0, false, msg, null)

        fun errorOptional(tag: String, msg: String, includeStackTrace: Boolean = false) = AppLogger.error(tag, msg)

        /** The log's context (the booking use cases set the latest active booking). */
        var context: LogContext
            get() = ContextLogger.context
            set(value) { ContextLogger.context = value }
    }

    // Callers that say whether the line is reported (the booking and offer screens), and Google Pay's.
    @JvmStatic
    fun debug(tag: String, message: String, report: Boolean) = debug(tag, message, null, report)

    @JvmStatic
    fun info(tag: String, message: String, report: Boolean) = info(tag, message)

    @JvmStatic
    fun error(tag: String, message: String, report: Boolean) = error(tag, message)

    fun logError(tag: String, msg: String, throwable: Throwable? = null) = error(tag, msg, throwable)

    fun logDebug(tag: String, msg: String) = debug(tag, msg)

    /** A warning (app.location2.FetchCurrentCoordinatesUseCaseImpl). */
    fun logW(tag: String, msg: String) = warning(tag, 0, false, msg, null)

    /** An error without a throwable (app.location2.FetchCurrentCoordinatesUseCaseImpl). */
    fun logE(tag: String, msg: String) = error(tag, msg)
}

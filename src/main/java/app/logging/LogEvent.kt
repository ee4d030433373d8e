package app.logging

/** An event the app logs; its level is the GELF (syslog) severity that the log server files it under. */
interface LogEvent {
    val level: Int
}

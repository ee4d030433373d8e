package app.insets

/** The log tag of the class that logs. */
fun Any.tag(): String = LogTag.of(this)

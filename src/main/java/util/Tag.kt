package util

import app.insets.LogTag

/** The log tag of the class that logs. */
val Any.tag: String get() = LogTag.of(this)

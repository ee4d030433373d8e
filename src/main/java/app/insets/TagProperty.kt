package app.insets

/** The log tag of an object, as Kotlin callers name it (`this.tag`). */
val Any.tag: String get() = LogTag.of(this)

package app.insets

/** The log tag of an object (LogTag). */
object TagProvider {
    fun tag(owner: Any): String = LogTag.of(owner)
}

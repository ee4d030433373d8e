package app.insets

/** The log tag of an object: its class's simple name. */
object LogTag {
    @JvmStatic
    fun of(owner: Any): String = owner.javaClass.simpleName.ifEmpty { owner.javaClass.name }.take(23)
}

object LogTags {
    fun tag(owner: Any): String = LogTag.of(owner)
}

fun tag(owner: Any): String = LogTag.of(owner)

fun tagFor(owner: Any): String = LogTag.of(owner)

fun tagOf(owner: Any): String = LogTag.of(owner)

fun Any.logTag(): String = LogTag.of(this)

package app.session

/** The session listeners registered app-wide; SessionListenerHolder removes its listener under [lock]. */
object ListenerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var listeners: List<Any> = emptyList()
}

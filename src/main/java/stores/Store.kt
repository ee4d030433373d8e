package stores

/** A value the app keeps (the notification-permission and pairing settings), set back when the booking flow restarts. */
interface Store<T> {
    fun reset()
}

package app.clearusercache

/** The user's preferences kept on the device. */
interface UserPrefs {
    fun clear()
}

/** The user's cart kept on the device. */
interface CartStore {
    fun clear()
}

/** The user's orders kept on the device. */
interface OrderStore {
    fun clear()
}

/** The user's notifications of type [T] kept on the device. */
interface NotificationStore<T> {
    fun clear()
}

/** The user's tokens kept on the device; [account] null clears every account's. */
interface TokenStore {
    fun clear(account: String?)
}

/** The user's analytics identity kept on the device. */
interface AnalyticsStore {
    fun clear()
}

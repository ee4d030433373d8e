package app.account2

import app.prefs.KeyValueStore
import app.result2.Result

class TokenPreferences(
    val fallbackStore: KeyValueStore,
    val store: KeyValueStore
) {
    fun readString(key: String, defaultValue: String): String? {
        val string = store.getString(key)
        return if (string is Result.Success) string.data else null
    }
}

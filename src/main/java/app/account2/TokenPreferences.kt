package app.account2

import app.account.TokenReader
import app.account.Tokens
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

    /** Keeps the sign-in's tokens where [app.account.TokenReader] reads them (the refresh and id tokens when given). */
    fun store(tokens: Tokens) {
        store.putString(TokenReader.ACCESS_TOKEN, tokens.accessToken)
        tokens.refreshToken?.let { store.putString(TokenReader.REFRESH_TOKEN, it) }
        tokens.idToken?.let { store.putString(TokenReader.ID_TOKEN, it) }
    }
}

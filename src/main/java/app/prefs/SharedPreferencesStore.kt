/*
 * Keeps values in a private shared-preferences file chosen by name, or in DEFAULT_NAME when the
 * name is null. String, string-set and observed-key reads go through read, which returns an error
 * result when the key is absent. Boolean reads and hasValue always succeed. Writes use apply, so
 * they return at once and reach disk later.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.result2.Result
import errors.ApiError

/** [KeyValueStore] on the platform's shared preferences; [name] picks the preferences file. */
class SharedPreferencesStore(private val context: Context) : KeyValueStore {

    private fun prefs(name: String?): SharedPreferences =
        context.getSharedPreferences(name ?: DEFAULT_NAME, Context.MODE_PRIVATE)

    /**
     * A contains check comes first, so an absent key gives an error. A null from get, for example
     * a key stored as null, also gives an error.
     */
    private fun <T> read(key: String, name: String?, get: SharedPreferences.() -> T?): Result<T> =
        prefs(name).takeIf { it.contains(key) }?.get()
            ?.let { Result.Success(it) } ?: Result.Error(ApiError("No value stored for $key"))

    override fun getString(key: String, name: String?): Result<String> = read(key, name) { getString(key, null) }

    override fun putString(key: String, value: String, name: String?) = prefs(name).edit().putString(key, value).apply()

    /** False where nothing is stored yet (HasSeenUseCase tells "not seen" from a stored flag through [hasValue]). */
    override fun getBoolean(key: String, name: String?): Result<Boolean> = Result.Success(prefs(name).getBoolean(key, false))

    override fun putBoolean(key: String, name: String?, value: Boolean) = prefs(name).edit().putBoolean(key, value).apply()

    /**
     * Every string set shares STRING_SET_KEY, so each file holds at most one set, and a new one
     * replaces the last.
     */
    override fun putStringSet(name: String?, values: Set<String>) =
        prefs(name).edit().putStringSet(STRING_SET_KEY, values).apply()

    override fun getStringSet(name: String?): Result<Set<String>> = read(STRING_SET_KEY, name) { getStringSet(STRING_SET_KEY, null) }

    override fun observeKey(key: String): Result<*> = read(key, null) { all[key] }

    override fun remove(key: String, name: String?) = prefs(name).edit().remove(key).apply()

    override fun hasValue(key: String, name: String?): Result<Boolean> = Result.Success(prefs(name).contains(key))

    private companion object {
        const val DEFAULT_NAME = "passenger_app_preferences"
        const val STRING_SET_KEY = "STRING_SET"
    }
}

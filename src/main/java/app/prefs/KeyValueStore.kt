package app.prefs

import result.Result

interface KeyValueStore {
    fun getString(name: String, key: String): Result<String>
    fun putString(name: String, key: String, value: String)
    fun getBoolean(name: String, key: String): Result<Boolean>
    fun putBoolean(name: String, key: String, value: Boolean)
    fun putStringSet(name: String, values: Set<String>)
    fun observeKey(key: String): Result<*>
    fun remove(name: String, key: String)
    fun hasValue(name: String, key: String): Result<Boolean>
}

/*
 * Contract for keyed string and boolean storage with an optional name grouping, plus named string
 * sets, removal, presence checks and key observation.
 */
package app.prefs

import app.result2.Result

interface KeyValueStore {
    fun getString(key: String, name: String? = null): Result<String>
    fun putString(key: String, value: String, name: String? = null)
    fun getBoolean(key: String, name: String? = null): Result<Boolean>
    /**
     * Unlike the other methods, name comes before value here and has no default.
     */
    fun putBoolean(key: String, name: String?, value: Boolean)
    fun putStringSet(name: String?, values: Set<String>)
    fun getStringSet(name: String?): Result<Set<String>>
    fun observeKey(key: String): Result<*>
    fun remove(key: String, name: String? = null)
    fun hasValue(key: String, name: String? = null): Result<Boolean>
}

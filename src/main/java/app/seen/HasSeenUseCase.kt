/*
 * Reads and writes a boolean seen flag under one key in a key-value store. A false read gives
 * NotSeen, and any failed read gives an Error state. markSeen writes true under the same key.
 */
package app.seen

import errors.ApiError
import app.prefs.KeyValueStore
import app.seen.SeenState as SeenStatus
import app.result2.Outcome.EmptyOutcome
import app.result2.Result.Error
import app.result2.Result.Success

/** Checks and records whether the flag stored under [key] has been seen. */
class HasSeenUseCase(private val preferences: KeyValueStore, private val key: String) {

    fun checkHasSeen(): SeenStatus {
        return when (val hasSeenResult = preferences.getBoolean(key, null)) {
            is Success -> {
                if (hasSeenResult.data) {
                    // A true flag counts as Seen only if hasValue also succeeds and reports true
                    // for the key.
                    when (val hasValueResult = preferences.hasValue(key, null)) {
                        is Success -> if (hasValueResult.data) {
                            SeenStatus.Seen
                        } else {
                            SeenStatus.NotSeen

                        }

                        is Error -> SeenStatus.Error(ApiError("Unable to verify if has seen"))
                    }
                } else {
                    SeenStatus.NotSeen
                }
            }

            is Error -> SeenStatus.Error(ApiError("Unable to verify if has seen"))
        }
    }

    /**
     * Returns the empty outcome without checking the result of the write.
     */
    fun markSeen(): EmptyOutcome {
        preferences.putBoolean(key, null, true)
        return EmptyOutcome.EMPTY
    }
}

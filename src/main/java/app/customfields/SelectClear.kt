/*
 * Clears the field with the given key after a 100 ms delay.
 */
package app.customfields

import kotlinx.coroutines.delay

internal suspend fun CustomFieldsViewModel.onSelectClear(key: String) {
        delay(100)
        clearField(key)
    }

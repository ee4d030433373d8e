/*
 * Closed set of states for a custom-fields operation, with an error state that carries an optional
 * ApiError.
 */
package app.result

import errors.ApiError

sealed class FieldsResult {
    object IdleState : FieldsResult()

    object BusyState : FieldsResult()

    object DoneState : FieldsResult()

    object CancelledState : FieldsResult()

    data class CustomFieldsError(val error: ApiError? = null) : FieldsResult()
}

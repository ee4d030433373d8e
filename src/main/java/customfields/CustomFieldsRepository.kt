/*
 * Builds the custom fields for the booking being made. It asks the server for the fields of the
 * fleet behind the booking's chosen offer. It then fills each field with the value the booking
 * already holds under the same key.
 */
package customfields

import app.customfields.remote.CustomFieldsApi
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.BookingRepository
import customfield.CustomFields
import domain.customfields.BreadcrumbTag
import domain.customfields.CustomFieldSelect
import errors.ApiError

/** The custom fields that the current booking's fleet asks for on the API server, with the values the booking has. */
class CustomFieldsRepository(
    private val client: NetworkClient<CustomFieldsApi>,
    private val bookingRepository: BookingRepository,
) {
    suspend fun getCustomFields(): Result<CustomFields> {
        // Without a current booking there is nothing to fill, so the call fails.
        val booking = bookingRepository.current ?: return Result.Error(ApiError("no current booking"))
        // No chosen offer means no fleet yet, which gives an empty list rather than an error.
        val fleetId = booking.offer?.fleetId ?: return Result.Success(CustomFields(emptyList()))
        return when (val result = client.safeApiCall { it.getCustomFields(fleetId) }) {
            is NetworkResult.Success -> {
                // Only keys with non-null values are in this map, so any other field starts empty.
                val values = booking.customFields?.values().orEmpty()
                Result.Success(CustomFields(result.data.orEmpty().map { field ->
                    val options = field.options
                    // A field with options becomes a select, and one without becomes free text.
                    if (options == null) BreadcrumbTag(field.key, field.label, field.description, field.required, values[field.key])
                    else CustomFieldSelect(field.key, field.label, field.description, field.required, options, values[field.key])
                }))
            }
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }
    }
}

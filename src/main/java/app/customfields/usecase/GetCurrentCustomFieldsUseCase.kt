/*
 * Holds the remote custom-field source, the current custom-fields repository and the booking
 * repository, and declares no methods.
 */
package app.customfields.usecase

import app.customfields.current.CurrentCustomFieldsRepository
import app.customfields.remote.CustomFieldsRemoteDataSource
import booking.BookingRepository

class GetCurrentCustomFieldsUseCase(
    private val customFieldsRemoteDataSource: CustomFieldsRemoteDataSource,
    private val currentCustomFieldsRepository: CurrentCustomFieldsRepository,
    private val currentBookingRepository: BookingRepository,
)

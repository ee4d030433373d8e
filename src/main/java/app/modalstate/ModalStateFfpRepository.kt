package app.modalstate

import app.location.Location
import app.result2.Result

/** The modal state store's primary location setting (GetMaxBookingDateUseCaseImpl). */
interface ModalStateFfpRepository {
    suspend fun getPrimary(): Result<Location>
}

/*
 * Reads a time from the profile repository and passes it to updateDates. An error becomes null, so
 * updateDates still runs.
 */
package app.delivery.order

import app.result2.Result
import java.time.ZonedDateTime

class UpdateDateCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke() {
        val time = when (val r = viewModel.profileRepository.fetch()) {
            is Result.Success<*> -> (r.data as ZonedDateTime)
            is Result.Error -> null
        }
        viewModel.updateDates(time)
    }
}

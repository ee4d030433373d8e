package app.caltarix.ui

import app.result2.Result
import java.time.ZonedDateTime

internal class ArrivalTimeRequestCoroutine(
    private val viewModel: CaltaRixViewModel,
    private val arrivalTime: ZonedDateTime
) {
    suspend operator fun invoke() {
        when (val result = viewModel.arrivalTimeProvider(arrivalTime)) {
            is Result.Success -> {
                val time = result.data
                viewModel.arrivalTime = time
                viewModel.setAirportCode(time?.let { viewModel.timeFormatter.format(it) } ?: "")
                viewModel.updateSendEnabled()
            }
            is Result.Error -> {
            }
        }
    }
}

/*
 * Runs one arrival-time lookup through the view model's provider. Nothing happens when arrivalTime
 * is null or the result is an error. On success it stores the returned time, shows it formatted in
 * the airport-code field (empty text when null) and re-checks the send button.
 */
package app.caltarix.ui

import app.result2.Result
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ArrivalTimeRequestCoroutine(
    private val viewModel: CaltaRixViewModel,
    private val arrivalTime: ZonedDateTime?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion argument is ignored; this builds the same object as the primary constructor.
     */
    constructor(viewModel: CaltaRixViewModel, arrivalTime: ZonedDateTime?, completion: Continuation<*>?) : this(viewModel, arrivalTime)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (val result = viewModel.arrivalTimeProvider(arrivalTime ?: return)) {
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

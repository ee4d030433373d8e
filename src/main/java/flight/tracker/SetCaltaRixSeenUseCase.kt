package flight.tracker

import state.StateRepository
import app.processing.Processor

/**
 * Use case to update CaltaRix screen seen state
 *
 * @constructor
 *
 * @param currentCaltaRixSeenRepository StateRepository<Boolean>
 */
class SetCaltaRixSeenUseCase(
    val currentCaltaRixSeenRepository: StateRepository<Boolean>,
) : Processor<Boolean> {

    //region public functions

    /**
     * Store CaltaRix screen seen state
     *
     * @param data Boolean seen state
     */
    override suspend fun process(data: Any) {
        currentCaltaRixSeenRepository.set(data as Boolean)
    }
    //endregion
}

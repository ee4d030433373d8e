package app.seen

import errors.ApiError

/** Whether a seen-once step has been seen, as [HasSeenUseCase] reads it. */
sealed class SeenState {
    object Seen : SeenState()
    object NotSeen : SeenState()
    object Dismissed : SeenState()
    data class Error(val error: ApiError) : SeenState()
}

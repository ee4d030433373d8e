package favourites

import app.favourite.edit.EditFavouriteEvent
import app.favourite.edit.SaveCompleted
import app.result2.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite
import common.Resource
import errors.ApiError

/** Stores the edited favourite on the server: the edit screen's save, as an event for the screen. */
class CreateFavouriteUseCase(private val updateFavourite: UpdateFavouriteUseCase) {
    suspend fun create(favourite: DomainFavourite): Resource<EditFavouriteEvent> =
        when (val outcome = updateFavourite.update(favourite)) {
            is Outcome.ErrorOutcome -> Resource(SaveFailed(outcome.error))
            else -> Resource(SaveCompleted)
        }

    data class SaveFailed(val error: ApiError?) : EditFavouriteEvent()
}

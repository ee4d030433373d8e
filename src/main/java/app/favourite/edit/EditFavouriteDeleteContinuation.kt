/*
 * Deletes a favourite and reports the result through the view model's LiveData. The steps run in
 * order: post a loading resource, record an analytics event chosen by type, then run the delete
 * use case. Success posts DeleteCompleted and closes the screen, and failure selects the first tab
 * and shows a generic error dialog.
 */
package app.favourite.edit

import app.analytics.FavouriteTypeDeletedEvent
import app.analytics.OtherTypeDeletedEvent
import app.analytics.UnknownTypeDeletedEvent
import app.dialog2.SecondaryTextStyle
import app.event.Resource
import app.favourite.dialog.DeleteFavouriteDialog
import app.result2.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal suspend fun EditFavouriteViewModel.runDeleteFavourite(favourite: DomainFavourite) {
    loadingState.postValue(
        Resource(
            data = SecondaryTextStyle.preset,
        ),
    )

    // CUSTOM gives FavouriteTypeDeletedEvent, a null type gives UnknownTypeDeletedEvent, and every
    // other type gives OtherTypeDeletedEvent.
    val buttonColor = when (favourite.type) {
        DomainFavouriteType.CUSTOM -> FavouriteTypeDeletedEvent
        null -> UnknownTypeDeletedEvent
        else -> OtherTypeDeletedEvent
    }
    sessionRecorder.record(buttonColor)

    when (deleteFavouriteUseCase.execute(favourite)) {
        is Outcome.EmptyOutcome -> {
            saveResult.postValue(
                Resource(
                    data = DeleteCompleted,
                ),
            )
            navigator.close()
        }

        is Outcome.ErrorOutcome -> {
            selectTab(0)
            navigationEvents.postValue(
                Resource(
                    data = DeleteFavouriteDialog.genericError,
                ),
            )
        }
    }
}

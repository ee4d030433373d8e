/*
 * Saves an edited favourite and reports the result through the view model's LiveData. It posts a
 * loading resource, records an analytics event chosen by type, then passes the favourite to
 * analytics.update. Success posts SaveCompleted and closes the screen.
 */
package app.favourite.edit

import app.analytics.FavouriteTypeSavedEvent
import app.analytics.OtherTypeSavedEvent
import app.analytics.UnknownTypeSavedEvent
import app.dialog2.WarningBannerStyle
import app.event.Resource
import app.favourite.dialog.FavouriteDialog
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.result2.Outcome

internal suspend fun EditFavouriteViewModel.saveChangesAction(favourite: DomainFavourite) {
    loadingState.postValue(
        Resource(
            data = WarningBannerStyle.DEFAULT,
        ),
    )

    // CUSTOM gives FavouriteTypeSavedEvent, a null type gives UnknownTypeSavedEvent, and any other
    // type gives OtherTypeSavedEvent.
    val selectedButton = when (favourite.type) {
        DomainFavouriteType.CUSTOM -> FavouriteTypeSavedEvent
        null -> UnknownTypeSavedEvent
        else -> OtherTypeSavedEvent
    }

    sessionRecorder.record(selectedButton)

    val result = analytics.update(favourite)

    when (result) {
        is Outcome.EmptyOutcome -> {
            saveResult.postValue(
                Resource(
                    data = SaveCompleted,
                ),
            )
            navigator.close()
        }

        is Outcome.ErrorOutcome -> {
            // On failure the save button is enabled again so the save can be retried, then the
            // first tab is selected and a generic error dialog is shown.
            screenState.postValue(
                screenState.value?.copy(
                    toolbarAction = buildSaveButton(true),
                ),
            )
            selectTab(0)
            navigationEvents.postValue(
                Resource(
                    data = FavouriteDialog.genericError,
                ),
            )
        }
    }
}

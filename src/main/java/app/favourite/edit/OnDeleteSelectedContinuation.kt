/*
 * Records an analytics event, chosen by the favourite's type, when delete is chosen.
 */
package app.favourite.edit

import app.analytics.FavouriteTypeDeleteSelectedEvent
import app.analytics.OtherTypeDeleteSelectedEvent
import app.analytics.UnknownTypeDeleteSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal suspend fun EditFavouriteViewModel.onDeleteSelectedAction() {
    // favourite may be null, and then UnknownTypeDeleteSelectedEvent is recorded; nothing is
    // deleted here.
    val type = favourite?.type
    val selectedButton = when (type) {
        DomainFavouriteType.CUSTOM -> FavouriteTypeDeleteSelectedEvent
        null -> UnknownTypeDeleteSelectedEvent
        else -> OtherTypeDeleteSelectedEvent
    }

    sessionRecorder.record(selectedButton)
}

package app.favourite.dialog

import app.ui.dialog.GenericErrorState
import ui.dialog.EventCallbacks

/** The edit screen's dialog when saving a favourite failed (app.favourite.edit.SaveChangesContinuation). */
object FavouriteDialog {
    val genericError: EventCallbacks get() = GenericErrorState()
}

/** The edit screen's dialog when deleting a favourite failed (app.favourite.edit.EditFavouriteDeleteContinuation). */
object DeleteFavouriteDialog {
    val genericError: EventCallbacks get() = GenericErrorState()
}

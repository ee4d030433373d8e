/*
 * Immutable screen state whose defaults mean loading, OK disabled and no trips.
 */
package app.renvidor

import app.ui.screens.ScreenLoadingState

data class TripsListState(
    val loadingState: ScreenLoadingState = ScreenLoadingState.Loading,
    val isOkButtonEnabled: Boolean = false,
    val tripList: List<RenviDorTypeItemModel> = emptyList()
)

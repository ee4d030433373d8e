package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.CancellationException

/** The rows' actions: a place opens for editing, a missing home or work place or another place is added. */
fun FavouritesListViewModel.onHomeSelected(id: String) {
    trackFavouriteSelected(DomainFavouriteType.HOME)
    selectedHome?.let(deleteFavouriteUseCase)
}

fun FavouritesListViewModel.onWorkSelected(id: String) {
    trackFavouriteSelected(DomainFavouriteType.WORK)
    selectedWork?.let(deleteFavouriteUseCase)
}

fun FavouritesListViewModel.onCustomSelected(id: String) {
    trackFavouriteSelected(DomainFavouriteType.CUSTOM)
    synchronized(customFavourites) { customFavourites.find { it.id == id } }?.let(deleteFavouriteUseCase)
}

fun FavouritesListViewModel.onAddHomeSelected(id: String) = addFavouriteUseCase(DomainFavouriteType.HOME)

fun FavouritesListViewModel.onAddWorkSelected(id: String) = addFavouriteUseCase(DomainFavouriteType.WORK)

fun FavouritesListViewModel.onAddFavouriteSelected() = addFavouriteUseCase(DomainFavouriteType.CUSTOM)

/**
 * Ends the refresh: the list is shown; when loading failed, its rows as the first commit's completion handler builds them
 * (app/sheet/bridge/ErrorAndSelectHandler, case 4: selectTab(0), rebuildRows), and the next refresh loads again.
 */
fun FavouritesListViewModel.selectErrorHandler(cause: Throwable?) {
    if (cause == null || cause is CancellationException) isRefreshingLive.postValue(false) else { refreshJob = null; selectTab(0); rebuildRows() }
}

package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.AbstractComposeViewModelFragment
import common.Resource
import search.AddressSearchResult

/** A favourite's address saved from the search (as DestinationResultObserver does): the search's suggestions are read again. */
fun AbstractComposeViewModelFragment<*>.handleFavouriteAction(action: Resource<AddressSearchResult>) {
    if (action.content != null) viewModel.onStopped()
}

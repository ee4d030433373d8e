package com.belronex.passengerapp.presentation.screens.favourites

import app.screens.cardactions.AbstractBottomSheetFragment
import app.screens.cardactions.SectionsViewModel

/** An actions sheet's view model read as a property, as FavouriteActionsBottomSheetFragment reads it. */
internal val <T : SectionsViewModel> AbstractBottomSheetFragment<T>.viewModel: T get() = getViewModel()

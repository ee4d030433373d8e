package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import app.favourite.edit.EditFavouriteViewModel
import app.favourite.edit.handleNameInput
import app.favourite.edit.onDeleteSelectedAction

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The name field's input: checked as NameInputHandler does (its message on a blank or long name). */
fun EditFavouriteViewModel.validateName(name: String, tag: Any?) {
    viewModelScope.launch { handleNameInput(name) }
}

fun EditFavouriteViewModel.clearName() {
    viewModelScope.launch { handleNameInput("") }
}

/** The address field's tap: the address step (EditFavouriteAddressFragment) compiles, but what its confirm callback hands back can't be read, so nothing opens it. */
fun EditFavouriteViewModel.onAddressSelected() {}

/** The delete button: tracked (OnDeleteSelectedContinuation), then the favourite deleted (EditFavouriteDeleteContinuation). */
fun EditFavouriteViewModel.onDeleteSelected() {
    viewModelScope.launch(Dispatchers.IO) {
        onDeleteSelectedAction()
        deleteFavourite()
    }
}

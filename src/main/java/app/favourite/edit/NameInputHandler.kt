/*
 * Validates a typed name and updates the name field and the save button.
 */
package app.favourite.edit

import app.result2.Result
import app.ui.util.getFormattedString
import com.belronex.passengerapp.R

internal suspend fun EditFavouriteViewModel.handleNameInput(s: String) {
    // On success the name is stored through updateName and the save button is enabled. On error
    // the field keeps the raw text s and shows a length error built with "30" as its argument,
    // updateName is skipped, and the save button is disabled.
    when (resourceProvider.validate(s)) {
        is Result.Success -> {
            updateName(s)
            // If screenState has no value, ?.copy yields null and null is posted.
            screenState.postValue(
                screenState.value?.copy(
                    toolbarAction = buildSaveButton(true),
                ),
            )
        }

        is Result.Error -> {
            val inputFieldText = nameState.value
            nameState.value = inputFieldText.copy(
                value = s,
                errorText = getFormattedString(
                    id = R.string.input_error_name_length,
                    "30",
                ),
            )
            screenState.postValue(
                screenState.value?.copy(
                    toolbarAction = buildSaveButton(false),
                ),
            )
        }
    }
}

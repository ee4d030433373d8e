package app.userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The profile's Done button: the profile closes. */
fun UserProfileViewModel.onDoneClicked() = requestDismiss()

/** The profile's delete button: the choice is reported ([deleteAccountCoroutine]), then the account is deleted on the server ([deleteAccount]). */
fun UserProfileViewModel.onDeleteAccountClicked() {
    viewModelScope.launch {
        deleteAccountCoroutine()
        deleteAccount()
    }
}

package app.userprofile

import androidx.lifecycle.viewModelScope
import common.Resource
import dialog.DeleteAccountDialogEvent
import kotlinx.coroutines.launch

/** The profile's Done button: the profile closes. */
fun UserProfileViewModel.onDoneClicked() = requestDismiss()

/**
 * The profile's delete button: the choice is reported ([deleteAccountCoroutine]) and, as the first commit's
 * `ViewModelActionLambda` (kind 3) does, a confirmation asked, whose Delete deletes the account on the server ([deleteAccount]).
 */
fun UserProfileViewModel.onDeleteAccountClicked() {
    viewModelScope.launch { deleteAccountCoroutine() }
    messagesLive.postValue(Resource(DeleteAccountDialogEvent { viewModelScope.launch { deleteAccount() } }))
}

/*
 * Extension on UserProfileViewModel that runs the delete-account use case once. It maps each of
 * the three result types to an analytics event. The two failing types also post a message on
 * messagesLive.
 */
package app.userprofile

import app.account.DeleteAccountResult
import app.analytics.AccountDeleteFailedEvent
import app.analytics.AccountDeletedEvent
import common.Resource
import ui.dialog.DefaultInfoDialogEvent
import ui.dialog.DismissRequestAction

// Reports the outcome of the deletion; failures also show a dialog.
suspend fun UserProfileViewModel.deleteAccount(){
        // Success records AccountDeletedEvent only. Failure posts an info dialog with the error
        // title, while Error posts a dismiss request instead.
        when(deleteAccountUseCase.invoke()){
            is DeleteAccountResult.Success -> userDataSource.invoke(AccountDeletedEvent)
            is DeleteAccountResult.Failure -> {
                userDataSource.invoke(AccountDeleteFailedEvent)
                // postValue lets this run off the main thread; observers receive the latest posted
                // value on the main thread.
                messagesLive.postValue(Resource(DefaultInfoDialogEvent(titleRes = R.string.error_title)))
            }
            is DeleteAccountResult.Error -> {
                userDataSource.invoke(AccountDeleteFailedEvent)
                messagesLive.postValue(Resource(DismissRequestAction()))
            }
        }
}

/*
 * Submits the draft names through the use case with no password. An EmptyOutcome counts as
 * success: it tracks LoadingDialog and runs the navigator callback. An ErrorOutcome tracks
 * SaveNamesFailedEvent and posts a dismiss-request action to messagesLive.
 */
package app.favourite.editnames

import app.dialog2.trackAnalyticsEvent
import app.result2.Outcome
import app.user.DomainUser
import ui.dialog.DismissRequestAction
import common.Resource
import analytics.LoadingDialog
import analytics.SaveNamesFailedEvent

suspend fun EditNamesViewModel.saveNames(draft: DomainUser) {
    updateNamesUseCase.submitUser(draft, password = null).let {
        when (it) {
            is Outcome.EmptyOutcome -> {
                eventSink.invoke(LoadingDialog)
                navigator.invoke()
            }
            is Outcome.ErrorOutcome -> {
                eventSink.invoke(SaveNamesFailedEvent)
                messagesLive.postValue(Resource(DismissRequestAction()))
            }
        }
    }
}

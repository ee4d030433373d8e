package app.favourite.editnames

import app.dialog2.trackAnalyticsEvent
import app.result2.Outcome
import app.user.DomainUser
import ui.dialog.DismissRequestAction
import event.Resource
import analytics.LoadingDialog
import analytics.SaveNamesFailedEvent

suspend fun EditNamesViewModel.saveNames(draft: DomainUser) {
    updateNamesUseCase.submitUser(draft, cancellationToken = null).let {
        when (it) {
            is Outcome.EmptyOutcome -> {
                eventSink.invoke(LoadingDialog)
                navigator.execute()
            }
            is Outcome.ErrorOutcome -> {
                eventSink.invoke(SaveNamesFailedEvent)
                dialogEvent.postValue(Resource(DismissRequestAction()))
            }
        }
    }
}

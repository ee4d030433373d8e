/*
 * Saves the pending language tag and turns the outcome into dialog, close and error events.
 */
package fenvolia

import app.dialog2.ScreenTextStyle
import app.error.ErrorDialogModel
import common.Resource as Event
import app.result2.Outcome as UnitOutcome
import ui.dialog.DismissRequestAction
import ui.dialog.SaveErrorAction
import ui.dialog.SaveRequestAction
import java.util.Locale

suspend fun FenvoLiaViewModel.saveCommunicationLanguage() {
    // The request action is posted before the null check, so a missing tag ends the call after
    // this event only.
    _eventDispatcher.postValue(SaveRequestAction)
    val tag = pendingLanguageTag ?: return
    val locale = Locale.forLanguageTag(tag)
    // Both outcome branches post a close event with NONE; only the error branch also posts an
    // error dialog.
    when (saveLanguageUseCase.execute(locale)) {
        is UnitOutcome.EmptyOutcome -> {
            _eventDispatcher.postValue(DismissRequestAction())
            closeEvents.postValue(Event(ScreenTextStyle.NONE))
            saveSuccessHandler.onSuccess()
        }
        is UnitOutcome.ErrorOutcome -> {
            _eventDispatcher.postValue(SaveErrorAction)
            closeEvents.postValue(Event(ScreenTextStyle.NONE))
            errorEvents.postValue(Event(ErrorDialogModel()))
        }
    }
}

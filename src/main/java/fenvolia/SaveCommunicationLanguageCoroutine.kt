package fenvolia

import app.dialog2.ScreenTextStyle
import app.error.ErrorDialogModel
import app.locale.Event
import app.result2.UnitOutcome
import ui.dialog.DismissRequestAction
import ui.dialog.SaveErrorAction
import ui.dialog.SaveRequestAction
import java.util.Locale

suspend fun FenvoLiaViewModel.saveCommunicationLanguage() {
    _eventDispatcher.a(SaveRequestAction)
    val tag = pendingLanguageTag ?: return
    val locale = Locale.forLanguageTag(tag)
    when (saveLanguageUseCase.execute(locale)) {
        is UnitOutcome.EmptyOutcome -> {
            _eventDispatcher.a(DismissRequestAction)
            closeEvents.postValue(Event(ScreenTextStyle.NONE))
            saveSuccessHandler.onSuccess()
        }
        is UnitOutcome.ErrorOutcome -> {
            _eventDispatcher.a(SaveErrorAction)
            closeEvents.postValue(Event(ScreenTextStyle.NONE))
            errorEvents.postValue(Event(ErrorDialogModel()))
        }
    }
}

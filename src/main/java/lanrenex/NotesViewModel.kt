/*
 * Holds the state of the notes bottom sheet: it loads saved notes when started, mirrors each edit
 * into the input field and the toolbar, and saves the text when Next is pressed. Every edit goes
 * through updateNotes, which keeps notesText, notesState and dialogState in step and checks the
 * text with the validator to decide whether Next is enabled. A successful save routes on and
 * closes the flow, and a failed one posts an error dialog event.
 */
package lanrenex

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.NotesScreenEvent
import analytics.TrackAnalyticsEventUseCase
import app.booking3.SaveBookingNotesUseCaseImpl
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.result2.Outcome
import app.result2.Result
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.text.toUiText
import coupon.CodeValidator
import app.ui.util.getString
import common.Resource as Event
import app.error.ErrorDialogModel
import ui.model.InputFieldModel
import ui.model.ToolbarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesViewModel(
    application: Application,
    private val loadNotesUseCase: LoadNotesUseCase,
    private val saveNotesUseCase: SaveBookingNotesUseCaseImpl,
    private val notesValidator: CodeValidator,
    private val analytics: TrackAnalyticsEventUseCase,
    private val screenRouter: () -> Unit,
    private val flowCoordinator: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Holds the latest text from loading or typing, and this is the text onNotesNextClick saves.
     */
    private var notesText: String = ""

    /**
     * The change callback ignores its second argument and passes only the new text to updateNotes.
     * maxCount is 140.
     */
    val notesState: MutableState<InputFieldModel> = mutableStateOf(
        InputFieldModel(
            value = "",
            hint = getString(
                R.string.enter_notes
            ).toUiText(),
            maxCount = 140,
            onValueChange = { text, _ -> updateNotes(text) })
    )

    /**
     * Starts as true, so the sheet shows loading until the fetch in onStarted finishes.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val isDialogVisible = MutableLiveData(true)
    val isDismissed = MutableLiveData(false)
    /** A failed save's error dialog: the dialog fragment shows [messagesLive] (BaseFragment's bindCommonObservers). */
    val errorEvent get() = messagesLive

    val dialogState = MutableLiveData<ToolbarModel>()

    override fun onStarted() {
        // Loads on the IO dispatcher. A failed load leaves the text empty and posts no toolbar,
        // and loading ends either way.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = loadNotesUseCase()) {
                is Result.Success -> updateNotes(result.data)
                is Result.Error -> Unit
            }
            isLoading.postValue(false)
        }
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(analytics, NotesScreenEvent)
    }

    override fun requestDismiss() {
        flowCoordinator()
    }

    fun updateNotes(inputValue: String) {
        notesText = inputValue
        notesState.value = notesState.value.copy(
            value = notesText
        )
        // postValue lets this run from the IO coroutine in onStarted as well as from the main
        // thread.
        dialogState.postValue(
            ToolbarModel(
                title = getString(
                    R.string.choose_notes
                ).toUiText(),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_close, onClick = ::requestDismiss),
                toolbarAction = ActionableTextModel(
                    text = getString(R.string.booking_next),
                    enabled = notesValidator.isValid(notesText),
                    onClick = ::onNotesNextClick
                )
            )
        )
    }

    fun onNotesNextClick() {
        viewModelScope.launch {
            // On success the screen router runs first, then the flow coordinator, which is the
            // same call requestDismiss makes.
            when (saveNotesUseCase.save(notesText)) {
                is Outcome.EmptyOutcome -> {
                    screenRouter()
                    flowCoordinator()
                }
                is Outcome.ErrorOutcome -> errorEvent.postValue(Event(ErrorDialogModel()))
            }
        }
    }
}

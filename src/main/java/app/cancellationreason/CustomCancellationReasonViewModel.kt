/*
 * Holds the state of the custom reason form and runs its submission. uiState is a Compose state
 * holding the input field model, whose onValueChange copies typed text into customReason.
 * isLoading maps a boolean loading flag to the confirm button model. Clicking the button sets the
 * flag, replaces the field with a disabled copy and then calls submitReasonCoroutine inside
 * viewModelScope. Subclasses supply event tracking and refresh, and onStopped delegates to
 * refresh.
 */
package app.cancellationreason

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import domain.cancellationreason.CancellationReasonData
import app.remotesync.RemoteSyncGateway
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import app.ui.util.getStringFromOwner
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

abstract class CustomCancellationReasonViewModel(
    application: Application,
    private val reasonRepository: ReasonRepository,
    val onSubmit: suspend () -> Unit,
    val reasonSubmitter: RemoteSyncGateway
): BaseViewModel(application) {

    /**
     * Stays null until the user first types; submitReasonCoroutine skips the sync step while it is
     * null.
     */
    var customReason: String? = null
    /**
     * Booking id passed to syncData on submit; it is empty unless assigned from outside this
     * class.
     */
    var _bookingId: String = ""

    val uiState = mutableStateOf(InputFieldModel(
        value = "",
        hint = getStringFromOwner(R.string.reason_hint),
        maxCount = 300,
        onValueChange = { value, _ -> customReason = value }
    ))

    private val loadingLiveData = MutableLiveData(false)
    /**
     * Each change of the flag rebuilds the button model, so the same click handler is recreated
     * with the new isLoading value.
     */
    val isLoading: LiveData<PrimaryButtonModel> = loadingLiveData.map { isLoading ->
        PrimaryButtonModel(
            title = getStringFromOwner(R.string.reason_confirm_button),
            isLoading = isLoading,
            onClick = {
            viewModelScope.launch {
                // Set first so the button shows its loading state before the coroutine suspends in
                // the submit call.
                loadingLiveData.value = true
                // The replacement keeps the current text as its value so it stays visible, and
                // sets isEnabled to false so the field cannot be edited while the submission runs.
                uiState.value = InputFieldModel(
                    title = null,
                    subtitle = null,
                    value = customReason ?: "",
                    hint = null,
                    maxCount = 300,
                    errorText = null,
                    onClick = {},
                    onValueChange = { value, _ -> customReason = value },
                    onFocusChange = { _, _ -> },
                    onClear = {},
                    onDismissSuggestions = {},
                    suggestions = emptyList(),
                    trailingIcon = null,
                    tag = null,
                    isFocused = false,
                    isEnabled = false,
                    visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None,
                )

                // Runs inside the launched coroutine, so tracking, sync and onSubmit happen in
                // order after the UI has been updated.
                submitReasonCoroutine()
            }
        })
    }

    // Called when the sheet is shown; the typed reason needs nothing loaded
    fun load() {}

    abstract suspend fun trackEvent(data: CancellationReasonData)

    abstract fun refresh()

    // The sheet resumed (BaseInputDialog.onResume calls onStopped): the first commit's refresh, its shown event.
    override fun onStopped() = refresh()
}

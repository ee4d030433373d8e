/*
 * Backs a screen for editing the user's first and last name. onStarted builds both input-field
 * states and fetches the profile on the IO dispatcher. A successful fetch becomes the mutable
 * draft, and each setter then writes into it. Every name change re-posts the footer button with
 * its enabled flag recomputed by isSaveEnabled through the name validator. Tapping the button
 * launches saveNames with the draft. Until the fetch succeeds the draft is null, so the button
 * stays disabled and taps do nothing.
 */
package app.favourite.editnames

import app.dispatch.CloseHandler
import app.name.validation.NameValidator
import app.result2.Result
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.user.DomainUser
import namevalidation.ValidatedNameSubmitter
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EditNamesScreenEvent
import android.app.Application
import analytics.TrackAnalyticsEventUseCase

class EditNamesViewModel(
    application: Application,
    val nameValidator: NameValidator,
    val profileRepository: FetchUserProfileUseCaseImpl,
    val updateNamesUseCase: ValidatedNameSubmitter,
    val eventSink: TrackAnalyticsEventUseCase,
    val navigator: () -> Unit,
    val closeHandler: CloseHandler,
) : BaseViewModel(application) {

    /**
     * Compose state for the first-name field. onStarted replaces it with a configured model, and
     * setFirstName later copies it with the new text.
     */
    val _firstNameState =
        mutableStateOf(InputFieldModel())
    val _lastNameState =
        mutableStateOf(InputFieldModel())
    val _dialogState = MutableLiveData<ToolbarModel>()
    val _footerState = MutableLiveData<PrimaryButtonModel>()
    /**
     * Null until the profile fetch succeeds, and it stays null after a failed fetch, which keeps
     * saving disabled. The setters mutate this object in place.
     */
    var draft: DomainUser? = null

    init {
        _dialogState.setValue(
            ToolbarModel(
                title = getStringFromOwner(this, R.string.title_settings_names),
                toolbarNavigationIconModel = IconModel(R.drawable.ph_icon_16_arrow_left, onClick = ::requestDismiss),
            )
        )

        // This is built while draft is still null, so isSaveEnabled returns false and the button
        // starts disabled.
        _footerState.setValue(
            PrimaryButtonModel(
                title = getStringFromOwner(this, R.string.action_save_label_text),
                isEnabled = isSaveEnabled(),
                onClick = ::onRequestSaveNames,
            )
        )
    }

    fun onRequestSaveNames() {
        draft ?.let { user ->
            viewModelScope.launch {
                saveNames(user)
            }
        }
    }

    override fun onStarted() {
        val hint = getStringFromOwner(this, R.string.label_first_name)
        val error = getStringFromOwner(this, R.string.label_first_name)
        _firstNameState.value =
            InputFieldModel(
                hint = hint,
                value = "",
                title = error,
                onValueChange = { it, _ -> setFirstName(it) },
            )

        val hint2 = getStringFromOwner(this, R.string.label_last_name)
        val error2 = getStringFromOwner(this, R.string.label_last_name)
        _lastNameState.value =
            InputFieldModel(
                hint = hint2,
                value = "",
                title = error2,
                onValueChange = { it, _ -> setLastName(it) },
            )

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.fetchUserProfile(forceRefresh = false)) {
                is Result.Success -> {
                    selectTab(0)
                    // Draft is assigned before the setters run, so they write into it and the
                    // footer's enabled flag reflects the loaded names.
                    val user = result.data.also { draft = it }
                    setFirstName(user.firstName)
                    setLastName(user.lastName)
                }

                is Result.Error -> {
                    selectTab(1)
                    // The fields are cleared, but draft stays null, so isSaveEnabled keeps
                    // returning false.
                    setFirstName("")
                    setLastName("")
                }
            }
        }
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(eventSink, EditNamesScreenEvent)
    }

    override fun requestDismiss() = closeHandler.close()


    /**
     * Returns false when there is no draft or either name is null; otherwise the validator decides
     * from both names.
     */
    fun isSaveEnabled(): Boolean = (draft ?. run {
        val first = firstName ?: return@run false
        val last = lastName ?: return@run false
        nameValidator.isValidName(first, last)
    } ?: false)

    fun setFirstName(firstName: String) {
        _firstNameState.run { value = value.copy(value = firstName) }
        draft ?.firstName = firstName
        _footerState.run {
            // postValue is used rather than setValue because the setters also run on the IO
            // coroutine started in onStarted. If the footer has no value yet, null is posted.
            postValue(
                value ?.copy(
                    isEnabled = isSaveEnabled(),
                )
            )
        }
    }

    /**
     * Sets the given `lastName` as draft and updates the respective UI states.
     */
    fun setLastName(lastName: String) {
        _lastNameState.run { value = value.copy(value = lastName) }
        draft ?.lastName = lastName
        _footerState.run {
            postValue(
                value ?.copy(
                    isEnabled = isSaveEnabled(),
                )
            )
        }
    }

}

/*
 * Holds the state of the email screen and runs its actions against the user profile and email
 * services. On start it loads the profile, fills the field with the current email and checks
 * whether that email is verified, which picks the alert and may hide the resend button.
 * updateEmail validates the text and enables saving only for a valid address that differs from the
 * loaded one. Save and resend launch coroutines that switch the loading flags on the button models
 * and set alertState from the result. A fully successful save dismisses the screen through
 * flowController.
 */
package useremail

import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.Severity
import ui.model.ToolbarModel
import app.ui.model.CellModel
import app.ui.model.IconModel
import userdata.UserDataSource
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEvent
import app.dialog2.trackAnalyticsEventAsync
import app.theme.Dimens
import app.ui.util.getStringFromOwner
import app.updateemail.UpdateEmailUseCaseImpl
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.emailverification.SendEmailVerificationUseCaseImpl
import app.user.DomainUser
import app.validation.InputValidator
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import events.EmailNotVerifiedEvent
import events.EmailScreenClosedEvent
import events.EmailVerifiedEvent
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.launch
import app.result2.Result

class EmailViewModel(
    application: Application,
    private val emailValidator: InputValidator,
    private val userRepository: FetchUserProfileUseCaseImpl,
    private val analytics: UpdateEmailUseCaseImpl,
    private val emailService: UserDataSource,
    private val replayController: TrackAnalyticsEventUseCase,
    private val preferences: SendEmailVerificationUseCaseImpl,
    private val navigator: () -> Unit,
    private val flowController: () -> Unit
) : BaseViewModel(application) {

    /**
     * Set only when the start-up profile fetch succeeds. While it is null, currentEmail?.email is
     * null, so any valid address differs from it and enables Save.
     */
    private var currentEmail: DomainUser? = null
    /**
     * A null value means EmailScreen draws no alert block; otherwise the screen chooses between a
     * full banner and a title row based on this content.
     */
    val alertState = mutableStateOf<AlertModel?>(null)
    val screenState = mutableStateOf(InputFieldModel())
    /**
     * The back icon calls requestDismiss, so it closes the screen the same way a successful save
     * does.
     */
    val dialogData = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = getStringFromOwner(R.string.passenger_email_toolbar_title).format(),
            toolbarNavigationIconModel = IconModel(
                R.drawable.fd_arrow_back,
                onClick = { requestDismiss() })
        )
    }
    /**
     * fetchEmailValidationState sets isVisible to false once the email is verified, and nothing
     * here sets it back.
     */
    val resendButton = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getStringFromOwner(R.string.passenger_email_verification_resend_email),
            isLoading = false,
            isEnabled = true,
            onClick = { onRequestResendEmail() })
    }
    /**
     * Save starts disabled, so nothing can be saved until updateEmail has accepted a changed,
     * valid address.
     */
    val saveButton = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getStringFromOwner(R.string.common_save),
            onClick = { onRequestSaveEmail() },
            isLoading = false,
            isEnabled = false
        )
    }

    /**
     * The field is replaced before the profile fetch, so while loading it shows the not-set title
     * and hint with an empty value.
     */
    override fun onStarted() {
        val emailNotProvidedTitle = getStringFromOwner(R.string.passenger_my_account_email_not_set)
        val emailNotProvidedHint =
            getStringFromOwner(R.string.passenger_my_account_email_not_set).format()
        screenState.value =
            InputFieldModel(
                title = emailNotProvidedTitle,
                value = "",
                hint = emailNotProvidedHint,
                onValueChange = EmailVisualTransformation(this),
                onClick = { onRequestChangerEmail() })
        // On success the field is filled before the verification check runs in the same coroutine,
        // so the alert always follows the loaded email. On error the field is cleared and no alert
        // is set.
        viewModelScope.launch {
            when (val result = userRepository.fetchUserProfile(true)) {
                is Result.Success -> {
                    val user = result.data
                    // This must be set before updateEmail. The loaded address then equals
                    // currentEmail.email, so enabled is false and Save stays off until the text
                    // changes.
                    currentEmail = user
                    updateEmail(user.email)
                    fetchEmailValidationState(user)
                    selectTab(0)
                }

                is Result.Error -> {
                    updateEmail("")
                    selectTab(1)
                }
            }
        }
    }

    override fun onStopped() {
        // Reports EmailScreenClosedEvent through replayController each time the view model is
        // stopped.
        trackAnalyticsEventAsync(replayController, EmailScreenClosedEvent)
    }

    override fun requestDismiss() {
        // Closing is handed entirely to flowController. The back icon, a tap on the field and a
        // successful save all end here.
        flowController.invoke()
    }

    /**
     * Tapping the field does not edit in place: it closes this screen and then calls navigator.
     */
    private fun onRequestChangerEmail() {
        requestDismiss()
        viewModelScope.launch {
            navigator()
        }
    }

    /**
     * A successful check fires the verified or not-verified analytics event even when the email is
     * empty. With a non-empty email, unverified gives an Alert with title and subtitle, and
     * verified gives an Info title with an icon and hides resend. An empty email or a failed check
     * clears the alert.
     */
    private suspend fun fetchEmailValidationState(user: DomainUser) =
        when (val result = emailService.isEmailVerified()) {
            is Result.Success -> {
                // alertIsVisible is true when the service reports the email as not verified.
                val alertIsVisible = !result.data
                if (alertIsVisible) {
                    trackAnalyticsEvent(replayController, EmailNotVerifiedEvent)
                } else {
                    trackAnalyticsEvent(replayController, EmailVerifiedEvent)
                }
                if (user.email.isNotEmpty()) {
                    if (alertIsVisible) {
                        val title = getStringFromOwner(R.string.passenger_verification_1)
                        val subtitle = getStringFromOwner(R.string.passenger_verification_2)
                        alertState.value =
                            AlertModel(
                                cell = CellModel(title = title, subtitle = subtitle),
                                severity = Severity.Alert
                            )
                    } else {
                        val title = getStringFromOwner(R.string.passenger_email_validation_success)
                        val icon = IconModel(
                            resourceId = R.drawable.fd_info,
                            size = Dimens.iconSize,
                            contentDescription = getStringFromOwner(R.string.passenger_email_verified_icon_description)
                        )
                        alertState.value =
                            AlertModel(cell = CellModel(title = title, startIcon = icon), severity = Severity.Info)
                        // Hiding resend makes EmailScreen show this Info alert as its compact
                        // icon-and-title row instead of the full banner.
                        resendButton.postValue(
                            resendButton.value?.copy(
                                isVisible = false
                            )
                        )
                    }
                } else {
                    alertState.value = null
                }
            }

            else -> alertState.value = null
        }

    /**
     * The resend button shows loading during the request. Success sets an alert with a title and
     * subtitle and no severity; failure sets an Error alert with only a subtitle. Loading is
     * cleared in both cases.
     */
    private fun onRequestResendEmail() {
        viewModelScope.launch {
            resendButton.postValue(resendButton.value?.copy(isLoading = true))
            when (emailService.resendEmailVerificationEmail()) {
                is Result.Success -> {
                    val title =
                        getStringFromOwner(R.string.passenger_email_verification_resend_email_alert_title)
                    val subtitle =
                        getStringFromOwner(R.string.passenger_email_verification_resend_email_alert_subtitle)
                    alertState.value = AlertModel(cell = CellModel(title = title, subtitle = subtitle))
                    resendButton.postValue(resendButton.value?.copy(isLoading = false))
                }

                is Result.Error -> {
                    val error =
                        getStringFromOwner(R.string.passenger_email_verification_resend_email_error)
                    alertState.value =
                        AlertModel(cell = CellModel(subtitle = error), severity = Severity.Error)
                    resendButton.postValue(resendButton.value?.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * Locks the field and shows save loading, then sends the field's current text to updateEmail.
     * After that succeeds the profile is fetched; if the fetch works, the alert is cleared, the
     * profile is fetched again with true and the screen is dismissed, with field and button still
     * locked. Any failure sets an Error alert and unlocks the field and button so the user can try
     * again.
     */
    private fun onRequestSaveEmail() {
        viewModelScope.launch {
            screenState.value = screenState.value.copy(isEnabled = false)
            saveButton.postValue(saveButton.value?.copy(isLoading = true))
            when (val result = emailService.updateEmail(screenState.value.value)) {
                is Result.Success -> {
                    when (userRepository.fetchUserProfile()) {
                        is Result.Success -> {
                            alertState.value = null
                            userRepository.fetchUserProfile(true)
                            requestDismiss()
                        }

                        is Result.Error -> {
                            val error =
                                getStringFromOwner(R.string.passenger_email_verification_resend_email_error)
                            alertState.value = AlertModel(
                                cell = CellModel(subtitle = error),
                                severity = Severity.Error
                            )
                            screenState.value = screenState.value.copy(isEnabled = true)
                            saveButton.postValue(saveButton.value?.copy(isLoading = false))
                        }
                    }
                }

                is Result.Error -> {
                    // Only the email-in-use resource gets its own message. Any other error,
                    // including one that is not an UpdateEmailError, where the as? cast yields
                    // null, falls back to the generic message.
                    val error = when ((result.error as? UpdateEmailError)?.errorResource) {
                        R.string.passenger_my_account_modify_email_specific_error_email_in_use -> getStringFromOwner(
                            R.string.passenger_my_account_modify_email_specific_error_email_in_use
                        )

                        else -> getStringFromOwner(R.string.passenger_my_account_modify_email_specific_error_generic)
                    }
                    alertState.value =
                        AlertModel(cell = CellModel(subtitle = error), severity = Severity.Error)
                    screenState.value = screenState.value.copy(isEnabled = true)
                    saveButton.postValue(saveButton.value?.copy(isLoading = false))
                }
            }

        }
    }

    fun updateEmail(email: String) {
        screenState.value = screenState.value.copy(value = email)
        when (emailValidator.validate(email)) {
            is Result.Success -> {
                val enabled = currentEmail?.email != email
                saveButton.postValue(saveButton.value?.copy(isEnabled = enabled))
            }

            is Result.Error -> saveButton.postValue(saveButton.value?.copy(isEnabled = false))
        }
    }
}

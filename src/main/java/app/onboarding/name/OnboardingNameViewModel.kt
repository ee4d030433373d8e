/*
 * Holds the name form's state in a mutable state flow that OnboardingNameScreen collects, and
 * decides whether the form may be submitted. canSubmit reads the current state directly,
 * revalidate stores its answer into isFormValid, and submitOnboardingName checks canSubmit again
 * before sending. The BaseViewModel hooks call selectTab(0) on start, log a shown event on an IO
 * coroutine when stopped, and run the subscriptions callback on dismiss.
 */
package app.onboarding.name

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.OnboardingNameShownEvent
import app.dialog2.BaseViewModel
import kotlinx.coroutines.launch
import app.ui.bankform.Navigator
import coupon.EmailValidator
import namevalidation.ValidatedNameSubmitter

class OnboardingNameViewModel(
    application: Application,
    val nameRepository: ValidatedNameSubmitter,
    val analytics: analytics.TrackAnalyticsEventUseCase,
    val nameValidator: EmailValidator,
    val navigator: Navigator,
    val subscriptions: () -> Unit
) : BaseViewModel(application) {

    @JvmField val uiState: kotlinx.coroutines.flow.MutableStateFlow<OnboardingNameState> = kotlinx.coroutines.flow.MutableStateFlow(OnboardingNameState())

    override fun requestDismiss() {
        subscriptions.invoke()
    }

    override fun onStarted() {
        selectTab(0)
    }

    override fun onStopped() {
        viewModelScope.launch(
            kotlinx.coroutines.Dispatchers.IO,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            { analytics.invoke(OnboardingNameShownEvent) },
        )
    }

    fun revalidate() {
        // Compare-and-set loop so a concurrent state change is not overwritten.
        var current: OnboardingNameState
        do {
            current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(isFormValid = canSubmit())))
    }

    /**
     * A name made only of spaces trims to empty and fails; for example, "  " gives false. The
     * email is checked as typed, without trimming.
     */
    fun canSubmit(): Boolean {
        val emailValid = nameValidator.isValid(uiState.value.email)
        val firstNameValid = uiState.value.firstName.trim().toString().isNotEmpty()
        val lastNameValid = uiState.value.lastName.trim().toString().isNotEmpty()
        return emailValid && firstNameValid && lastNameValid
    }
}

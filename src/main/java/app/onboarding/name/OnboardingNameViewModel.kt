package app.onboarding.name

import android.app.Application
import androidx.lifecycle.s0_2
import app.analytics.OnboardingNameShownEvent
import app.dialog2.BaseViewModel
import app.di2.DeleteFavouriteCallback
import app.ui.bankform.Navigator
import coupon.EmailValidator
import namevalidation.ValidatedNameSubmitter

internal class OnboardingNameViewModel(
    application: Application,
    val nameRepository: ValidatedNameSubmitter,
    val analytics: analytics.TrackAnalyticsEventUseCase,
    val nameValidator: EmailValidator,
    val navigator: Navigator,
    val subscriptions: DeleteFavouriteCallback
) : BaseViewModel(application) {

    val uiState: kotlinx.coroutines.flow.MutableStateFlow<OnboardingNameState> = kotlinx.coroutines.flow.MutableStateFlow(OnboardingNameState())

    override fun requestDismiss2() {
        subscriptions.invoke()
    }

    override fun onStarted() {
        selectTab(0)
    }

    override fun refresh() {
        Gj.h_2.b(
            s0_2.a(this),
            Nj.b_2.f,
            null,
            { analytics.invoke(OnboardingNameShownEvent) },
            2
        )
    }

    fun revalidate() {
        // Compare-and-set loop so a concurrent state change is not overwritten.
        var current: OnboardingNameState
        do {
            current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(isFormValid = canSubmit())))
    }

    fun canSubmit(): Boolean {
        val emailValid = nameValidator.isValid(uiState.value.email)
        val firstNameValid = uiState.value.firstName.trim().toString().isNotEmpty()
        val lastNameValid = uiState.value.lastName.trim().toString().isNotEmpty()
        return emailValid && firstNameValid && lastNameValid
    }
}

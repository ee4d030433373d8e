/*
 * Submits the name form from the view model. It calls selectTab(2), waits one second, checks the
 * fields again and sends the trimmed values to the repository. On success it navigates on; on an
 * error it posts a page error wrapping a DismissRequestAction, calls selectTab(0) and logs an
 * error event.
 */
package app.onboarding.name

import kotlinx.coroutines.delay
import app.analytics.OnboardingNameErrorEvent
import common.Resource
import app.result2.Outcome
import app.user.DomainUser
import ui.dialog.DismissRequestAction

internal suspend fun OnboardingNameViewModel.submitOnboardingName() {
    selectTab(2)
    delay(1000L)
    if (!canSubmit()) return
    val user = DomainUser(
        firstName = uiState.value.firstName.trim(),
        lastName = uiState.value.lastName.trim(),
        email = uiState.value.email.trim()
    )
    when (nameRepository.submitUser(user, null)) {
        is Outcome.EmptyOutcome -> {
            navigator.navigateNext()
        }
        is Outcome.ErrorOutcome -> {
            pageErrorsLive.postValue(Resource(DismissRequestAction()))
            selectTab(0)
            analytics.invoke(OnboardingNameErrorEvent)
        }
    }
}

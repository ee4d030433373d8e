package app.account

import app.flows.OnboardingDestinations
import app.prefs.KeyValueStore
import app.repository.UserProfileRepository
import app.result2.Outcome
import navigation.FlowNavigator

/** Deletes the signed-in user on the API server; then the session's tokens are dropped and the app goes to login. */
class DeleteAccountUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val preferences: KeyValueStore,
    private val flowNavigator: FlowNavigator,
    private val signedOut: () -> Unit = {}, // what the app keeps in memory of the user forgotten
) {
    suspend operator fun invoke(): DeleteAccountResult =
        when (val outcome = userProfileRepository.deleteUser()) {
            is Outcome.EmptyOutcome -> {
                listOf(TokenReader.ACCESS_TOKEN, TokenReader.REFRESH_TOKEN, TokenReader.ID_TOKEN).forEach { preferences.remove(it) }
                signedOut()
                flowNavigator.navigate(OnboardingDestinations.Login, null)
                DeleteAccountResult.Success
            }
            is Outcome.ErrorOutcome ->
                if (outcome.error?.code != null) DeleteAccountResult.Failure(outcome.error) else DeleteAccountResult.Error(outcome.error)
        }
}

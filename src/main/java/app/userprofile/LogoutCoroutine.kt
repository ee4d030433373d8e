/*
 * Clears stored trips and then reports the logout as a success or a failure event.
 */
package app.userprofile

import app.result2.Outcome
import app.analytics.LogoutFailure
import app.analytics.LogoutSuccess

internal suspend fun UserProfileViewModel.logoutCoroutine() {
    // An EmptyOutcome from clearing trips counts as success, and an ErrorOutcome counts as
    // failure.
    when (tripRepository.clearTrips(null)) {
        is Outcome.EmptyOutcome -> userDataSource.dispatch(LogoutSuccess)
        is Outcome.ErrorOutcome -> userDataSource.dispatch(LogoutFailure)
    }
}

package app.userprofile

import app.result2.Outcome
import h6.LogoutFailure
import h6.LogoutSuccess

internal suspend fun UserProfileViewModel.logoutCoroutine() {
    when (tripRepository.clearTrips(null)) {
        is Outcome.EmptyOutcome -> userDataSource.dispatch(LogoutSuccess)
        is Outcome.ErrorOutcome -> userDataSource.dispatch(LogoutFailure)
    }
}

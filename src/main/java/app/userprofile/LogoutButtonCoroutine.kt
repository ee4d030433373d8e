package app.userprofile

import h6.LogoutButtonClick

internal suspend fun UserProfileViewModel.logoutButtonCoroutine() {
    userDataSource.dispatch(LogoutButtonClick)
}

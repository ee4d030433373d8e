package app.userprofile

import h6.FragmentComponentBound

internal suspend fun UserProfileViewModel.deleteAccountCoroutine() {
    userDataSource.dispatch(FragmentComponentBound)
}

/*
 * Dispatches the delete-account-selected analytics event through the view model's user data
 * source.
 */
package app.userprofile

import app.analytics.DeleteAccountSelectedEvent as FragmentComponentBound

internal suspend fun UserProfileViewModel.deleteAccountCoroutine() {
    userDataSource.dispatch(FragmentComponentBound)
}

/*
 * Dispatches the logout-button-click analytics event through the view model's user data source.
 */
package app.userprofile

import app.analytics.LogoutButtonClick

internal suspend fun UserProfileViewModel.logoutButtonCoroutine() {
    userDataSource.dispatch(LogoutButtonClick)
}

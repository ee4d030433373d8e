/*
 * Fetches the user account from the profile repository, passing true as its flag.
 */
package app.userprofile

internal suspend fun UserProfileViewModel.fetchUserAccountCoroutine() =
    profileRepository.fetchUserAccount(true)

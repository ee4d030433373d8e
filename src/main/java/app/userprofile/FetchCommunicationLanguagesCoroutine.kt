/*
 * Asks the view model's analytics object for supported locales, which the profile fetch awaits.
 */
package app.userprofile

internal suspend fun UserProfileViewModel.fetchCommunicationLanguagesCoroutine() =
    analytics.getSupportedLocales()

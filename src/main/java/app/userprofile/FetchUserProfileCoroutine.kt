/*
 * Loads supported languages and the user account at the same time on the IO dispatcher. It then
 * passes the account result and the language list to handleSaveResult.
 */
package app.userprofile

import androidx.lifecycle.viewModelScope
import app.result2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Locale

internal suspend fun UserProfileViewModel.fetchUserProfileCoroutine() {
    // Both async blocks start before either is awaited, so the two fetches overlap.
    val communicationLanguagesDeferred = viewModelScope.async(Dispatchers.IO) { fetchCommunicationLanguagesCoroutine() }
    val profileDeferred = viewModelScope.async(Dispatchers.IO) { fetchUserAccountCoroutine() }

    val languagesResult = communicationLanguagesDeferred.await()
    val prefilledCommunicationLanguages = mutableListOf<Locale>()
    // On a language error the list stays empty, so the profile still loads without prefilled
    // languages.
    when (languagesResult) {
        is Result.Success -> prefilledCommunicationLanguages.addAll(languagesResult.data)
        is Result.Error -> prefilledCommunicationLanguages.clear()
    }

    // Awaiting the account second does not delay it, because it has been running since launch.
    val profileResult = profileDeferred.await()
    handleSaveResult(profileResult, prefilledCommunicationLanguages)
}

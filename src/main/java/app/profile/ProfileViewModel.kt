package app.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.userprofile2.FetchUserProfileUseCaseImpl
import kotlinx.coroutines.launch

/** The profile activity's view model: on start it reads the signed-in user for the profile's screens. */
class ProfileViewModel(
    application: Application,
    private val fetchUserProfileUseCase: FetchUserProfileUseCaseImpl,
) : BaseViewModel(application) {
    fun start() {
        viewModelScope.launch { fetchUserProfileUseCase.fetchUserProfile(true) }
    }
}

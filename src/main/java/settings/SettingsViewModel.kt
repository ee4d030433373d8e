package settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.result2.Outcome
import app.result2.Result
import app.usersettings.UserSettingsRepository
import kotlinx.coroutines.launch
import tip.TipInput

/** The settings screen: the user's default tip, read from and saved to the server. */
class SettingsViewModel(
    application: Application,
    private val userSettingsRepository: UserSettingsRepository
) : BaseViewModel(application) {

    val defaultTip = MutableLiveData<TipInput>()

    fun onInitialize() {
        viewModelScope.launch { load(forceRefresh = false) }
    }

    fun saveDefaultTip(input: TipInput) {
        viewModelScope.launch {
            if (userSettingsRepository.saveSettings(input) is Outcome.EmptyOutcome) load(forceRefresh = true)
        }
    }

    private suspend fun load(forceRefresh: Boolean) {
        val result = userSettingsRepository.getUserSettings(forceRefresh)
        if (result is Result.Success) defaultTip.value = result.data
    }
}

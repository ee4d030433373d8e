/*
 * Backs the about screen. On creation it records a screen-shown analytics event and loads the app
 * version into the state flow the screen collects. Each link click records its own analytics
 * event, then passes a localized string from the matching provider to the matching handler.
 * Dismissal is handed to an injected lambda.
 */
package app.about

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.di2.StringHandlerAdapter
import app.events.AboutScreenShown
import app.events.PrivacyPolicyClicked
import app.events.TermsAndConditionsClicked
import appinfo.ApplicationInfoRepository
import app.resources.SubtitleProvider
import app.resources.TitleProvider
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.paymentmethod.ViewActionLambda

class AboutViewModel(
    application: Application,
    private val preferences: TrackAnalyticsEventUseCase,
    private val privacyPolicyEvents: StringHandlerAdapter,
    private val termsEvents: StringHandlerAdapter,
    private val privacyPolicyUrlProvider: TitleProvider,
    private val termsUrlProvider: SubtitleProvider,
    private val versionProvider: ApplicationInfoRepository,
    private val cleanup: ViewActionLambda
) : BaseViewModel(application) {

    private val _uiState = MutableStateFlow(AboutScreenState())
    val uiState = _uiState

    init {
        // Runs on the IO dispatcher so the version read happens off the main thread; update swaps
        // in the copied state atomically.
        viewModelScope.launch(Dispatchers.IO) {
            preferences.invoke(AboutScreenShown)
            _uiState.update {
                it.copy(appVersion = versionProvider.versionName())
            }
        }
    }

    fun onPrivacyPolicyClick() {
        // Both calls run in order inside one coroutine, so the click is tracked before the handler
        // receives the string.
        viewModelScope.launch {
            preferences.invoke(PrivacyPolicyClicked)
            privacyPolicyEvents.invoke(privacyPolicyUrlProvider.buildLocalizedTitle())
        }
    }

    fun onTermsAndConditionsClick() {
        viewModelScope.launch {
            preferences.invoke(TermsAndConditionsClicked)
            termsEvents.invoke(termsUrlProvider.buildLocalizedSubtitle())
        }
    }

    override fun requestDismiss() {
        cleanup.invoke()
    }
}

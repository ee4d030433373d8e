package app.onboarding.terms

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.callbacks.ResolveDataCallback
import app.di2.MultiAdapter
import app.dialog2.BaseViewModel
import app.resources.SubtitleProvider
import app.resources.TitleProvider
import app.seen.HasSeenUseCase
import app.steps.RefreshStep
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elnovia.DismissActionReference

class OnboardingTermsAndConditionsViewModel(
    application: Application,
    val preferences: HasSeenUseCase,
    val dataLoader: TrackAnalyticsEventUseCase,
    val configProvider: TitleProvider,
    val termsRepository: SubtitleProvider,
    val navigator: ResolveDataCallback,
    val eventTracker: MultiAdapter,
    val sessionManager: DismissActionReference,
) : BaseViewModel(application) {

    override fun onStarted() {
        selectTab(0)
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            dataLoader.invoke(RefreshStep)
        }
    }

    override fun requestDismiss2() {
        sessionManager.dismiss()
    }
}

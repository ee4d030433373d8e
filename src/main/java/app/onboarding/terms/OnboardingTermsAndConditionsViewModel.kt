/*
 * Connects the onboarding terms screen's lifecycle and dismiss hooks to injected collaborators.
 * Start calls selectTab(0), stop and refresh both send RefreshStep to dataLoader, and a dismiss
 * request runs sessionManager.
 */
package app.onboarding.terms

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.bankform.Navigator
import app.dialog2.BaseViewModel
import app.resources.SubtitleProvider
import app.resources.TitleProvider
import app.seen.HasSeenUseCase
import app.steps.RefreshStep
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingTermsAndConditionsViewModel(
    application: Application,
    val preferences: HasSeenUseCase,
    val dataLoader: TrackAnalyticsEventUseCase,
    val configProvider: TitleProvider,
    val termsRepository: SubtitleProvider,
    val navigator: Navigator,
    val eventTracker: (Any?) -> Any?,
    val sessionManager: () -> Unit,
) : BaseViewModel(application) {

    override fun onStarted() {
        selectTab(0)
    }

    fun refresh() {
        // The call runs on Dispatchers.IO inside viewModelScope, so refresh returns before
        // dataLoader is invoked, and the work stops if that scope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            dataLoader.invoke(RefreshStep)
        }
    }

    override fun onStopped() = refresh() // the step resumed (OnboardingTermsAndConditionsFragment.onResume): the first commit's refresh, its event

    override fun requestDismiss() {
        sessionManager()
    }
}

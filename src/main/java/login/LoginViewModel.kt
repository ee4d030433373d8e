/*
 * Drives the login screen. onStarted posts a formatted message and then branches on the session
 * state from sessionProvider. requestLogin starts authorization after a pause. Results reach the
 * UI through errorMessage and pageErrorsLive. RedirectCoroutine handles the completion result with
 * this view model's requestLogin and appConfig.
 */
package login

import app.insets.tag
import app.logging.AppLogger
import app.auth.session.SessionState
import app.result2.Result
import app.dialog2.trackAnalyticsEventAsync
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ui.dialog.DismissRequestAction
import ui.dialog.SessionExpiredError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
    val authRepository: auth.AuthRepository,
    val navigator: LoginNavigator,
    val sessionProvider: app.auth.session.SessionProvider,
    val analytics: analytics.TrackAnalyticsEventUseCase,
    val deprecationHandler: (String) -> Unit,
    val appConfig: () -> Unit
) : app.dialog2.BaseViewModel(application) {
    val errorMessage = MutableLiveData<String>()

    override fun onStarted() {
        // The one format argument fills the second string's placeholder. LoginScreen shows the
        // result as the form's message.
        val formatArgs = arrayOf(getApplication<Application>().getString(2131951679))
        this.errorMessage.postValue(getApplication<Application>().getString(2131952986, *formatArgs))
        val sessionState = this.sessionProvider.takeSessionState()
        // Only a Success result is inspected, and any other result starts a new login. Inside
        // Success, only Expired and DeprecationNotice produce output.
        if (sessionState is Result.Success) {
            when (val data = sessionState.data) {
                is SessionState.Expired -> {
                    AppLogger.warning(tag(this), 12, false, "Login session expired", null)
                    // Both handlers of the posted error are built with this view model.
                    pageErrorsLive.postValue(
                        common.Resource(
                            SessionExpiredError(
                                ShowSessionExpired(this),
                                ShowDeprecation(this)
                            )
                        )
                    )
                }
                is SessionState.DeprecationNotice -> {
                    AppLogger.warning(tag(this), 12, false, "Deprecation notice", null)
                    this.deprecationHandler(data.message)
                }
                else -> {}
            }
        } else {
            this.requestLogin()
        }
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(analytics, LoginEvent.LoginScreen)
        // The tab is reset to 0 after the LoginScreen event is tracked.
        this.selectTab(0)
    }

    fun requestLogin() {
        // This runs on Dispatchers.IO, so results are sent with postValue, which may be called off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Short pause before the login request is sent.
            delay(1000L)
            val result = authRepository.authorize(auth.AuthRequest(listOf("offline", "openid")))
            // Any result other than Started resets the tab and posts a DismissRequestAction built
            // with no arguments. RedirectCoroutine instead passes requestLogin to it.
            if (result !is auth.AuthResult.Started) {
                selectTab(0)
                pageErrorsLive.postValue(common.Resource(DismissRequestAction()))
            }
        }
    }
}

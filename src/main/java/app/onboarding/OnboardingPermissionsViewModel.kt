/*
 * Runs the onboarding permissions step. onStarted picks the notification or location screen.
 * Request methods send one-off events that the screen turns into permission prompts. onSubmit
 * finishes the step inside one coroutine.
 */
package app.onboarding

import android.app.Application
import android.os.Build
import app.activity.PermissionStore
import app.dialog2.BaseViewModel
import app.events.NavigateNextEvent
import app.events.RefreshPermissionsEvent
import app.seen.HasSeenUseCase
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class OnboardingPermissionsViewModel(
    application: Application,
    private val analytics: HasSeenUseCase,
    internal val eventSender: TrackAnalyticsEventUseCase,
    private val navigator: app.ui.bankform.Navigator,
    private val permissionStore: PermissionStore
) : BaseViewModel(application) {

    /**
     * This flow has no replay buffer, so an event emitted while nothing collects is lost. The
     * screen must be collecting before the request methods run.
     */
    val events = MutableSharedFlow<PermissionEvent>()

    val state = MutableStateFlow(
        OnboardingPermissionsScreenState()
    )

    override fun onStarted() {
        // Notification permission is requested at runtime only from API 33 on, so older devices go
        // straight to the location screen.
        val permissionCallbackRequired = Build.VERSION.SDK_INT >= 33

        state.update {
            it.copy(
                isLoading = false,
                screenType = if (permissionCallbackRequired) {
                    ScreenType.NOTIFICATIONS
                } else {
                    ScreenType.LOCATION
                }
            )
        }
    }

    fun refresh() {
        // Runs off the main thread as fire-and-forget; nothing waits for the event to be sent.
        viewModelScope.launch(Dispatchers.IO) {
            eventSender.invoke(RefreshPermissionsEvent)
        }
    }

    override fun onStopped() = refresh() // the step resumed (OnboardingPermissionsFragment.onResume): the first commit's refresh, its event

    /**
     * Asks the screen to request the location permission.
     */
    fun onEnableLocationPermission() {
        viewModelScope.launch {
            events.emit(PermissionEvent.RequestLocationPermissionEvent)
        }
    }

    /**
     * Asks the screen to request the notification permission where the OS requires it,
     * then marks the screen as loading.
     */
    fun onEnableNotificationPermissions() {
        viewModelScope.launch {
            if (Build.VERSION.SDK_INT >= 33) {
                events.emit(PermissionEvent.RequestNotificationPermissionEvent)
            }

            // This runs after the emit returns in the same coroutine. It also runs below API 33,
            // where no request event is sent.
            state.update {
                it.copy(
                    isLoading = true
                )
            }
        }
    }

    fun onSubmit() {
        // Each step waits for the one before it. If one throws, the later steps, including
        // navigation, do not run.
        viewModelScope.launch {
            analytics.markSeen()
            permissionStore.save()
            eventSender.invoke(NavigateNextEvent)
            navigator.navigateNext()
        }
    }
}

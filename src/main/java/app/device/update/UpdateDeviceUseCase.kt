/*
 * Registers the device for push messages with the user service. It gathers the push token and the
 * stored push installation id, and sends them in one request only when both are present. The
 * logged-in variant checks auth state first through AuthStateResolver. Every failure is reported
 * as an Outcome rather than thrown.
 */
package app.device.update

import app.auth.session.AuthStateResolver
import app.prefs.KeyValueStore
import app.result2.Outcome
import app.result2.Result
import app.user.network.UserNetworkDataSource
import authstate.AuthState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import errors.ApiError
import kotlin.coroutines.suspendCoroutine
import push.PushProvider
import push.PushTokenListener

class UpdateDeviceUseCase(
    context: PushProvider,
    private val deviceInfoSource: KeyValueStore,
    private val registerDeviceApi: UserNetworkDataSource,
    private val authStateResolver: AuthStateResolver
) {

    /**
     * Resolves auth state synchronously on each call. A logged-out user gets an error Outcome
     * without any token fetch or network call.
     */
    suspend fun updateDeviceInfoIfLoggedIn(): Outcome {
        return when (authStateResolver.resolveAuthState()) {
            is AuthState.LoggedIn -> updateDeviceInfo()
            is AuthState.LoggedOut -> Outcome.ErrorOutcome(ApiError("Must be logged in to update device"))
        }
    }

    suspend fun updateDeviceInfo(): Outcome {
        val pushTokenResult = fetchPushToken()
        // A failed token fetch is turned into null, so it shows up only as the "missing device
        // info" error below.
        val pushToken = when (pushTokenResult) {
            is Result.Success -> pushTokenResult.data
            is Result.Error -> null
        }

        // Reads the installation id under the key PUSH_INSTALLATION_ID, defaulting to null. A read
        // error is also treated as missing.
        val pushInstallationId = when (val installationIdResult = deviceInfoSource.getString("PUSH_INSTALLATION_ID", null)) {
            is Result.Success -> installationIdResult.data
            is Result.Error -> null
        }

        // Both values are needed. If either is null, registerDevice is never called and the
        // fallback error is returned.
        val registerDeviceResponse: Outcome? = if (pushToken != null && pushInstallationId != null) {
            val requestBody = RegisterDeviceRequestBody(pushInstallationId, pushToken)
            registerDeviceApi.registerDevice(requestBody)
        } else {
            null
        }

        // When registration ran, its Outcome is passed through unchanged, whether it succeeded or
        // failed.
        return registerDeviceResponse ?: Outcome.ErrorOutcome(ApiError("Missing device info to add device"))
    }

    /**
     * Suspends until PushTokenListener resumes the continuation when the FirebaseMessaging token
     * task completes. There is no timeout here, so the caller waits as long as the task does.
     */
    private suspend fun fetchPushToken(): Result<String> =
        suspendCoroutine { continuation ->
            val instance = FirebaseMessaging.getInstance()
            val task: Task<String> = instance.token
            task.addOnCompleteListener(PushTokenListener(continuation))
        }
}

package auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.account.Tokens
import app.lifecycle.tracking.ActivityTrackerImpl
import app.login.LoginWithTokensUseCase
import app.result2.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.internal.UriUtil
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The sign-in: OpenID Connect through AppAuth on the sign-in service named by the setting
 * [AUTH_URL_PROPERTY]. The sign-in page's result comes back to the activity on [REQUEST_CODE]; the
 * tokens that its code is exchanged for sign the account in ([LoginWithTokensUseCase]: the id token's account,
 * then the tokens stored where app.account.TokenReader reads them).
 */
class AuthRepository(
    private val activityTracker: ActivityTrackerImpl,
    private val authServiceHolder: AuthServiceHolder,
    private val loginWithTokensUseCase: LoginWithTokensUseCase,
) {
    private val appAuthConfiguration = AppAuthConfiguration.Builder()
        .setConnectionBuilder { uri -> (URL(uri.toString()).openConnection() as HttpURLConnection).apply { connectTimeout = 15_000; readTimeout = 10_000 } } // AppAuth's own builder's timeouts (it takes https only)
        .build()

    /** Opens the sign-in page for [request] from the current activity. */
    suspend fun authorize(request: AuthRequest): AuthResult = withContext(Dispatchers.Main) {
        val activity = activityTracker.getCurrentActivity() ?: return@withContext AuthResult.Refused(null)
        val base = Uri.parse(System.getProperty(AUTH_URL_PROPERTY) ?: error("No sign-in service: set $AUTH_URL_PROPERTY"))
        val configuration = AuthorizationServiceConfiguration(
            base.buildUpon().appendPath("authorize").build(), base.buildUpon().appendPath("token").build()
        )
        val authorizationRequest = AuthorizationRequest.Builder(
            configuration, CLIENT_ID, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI)
        ).setScopes(request.scopes).build()
        authServiceHolder.service?.dispose()
        val service = AuthorizationService(activity, appAuthConfiguration)
        authServiceHolder.service = service
        authServiceHolder.context = activity::class.java.simpleName
        try {
            activity.startActivityForResult(service.getAuthorizationRequestIntent(authorizationRequest), REQUEST_CODE)
            AuthResult.Started
        } catch (e: ActivityNotFoundException) {
            AuthResult.Refused("no browser")
        }
    }

    /** Takes the sign-in page's result: exchanges its code for tokens and signs their account in. */
    suspend fun completeAuthorization(intent: Intent?): AuthResult {
        val response = intent?.let { AuthorizationResponse.fromIntent(it) }
            ?: return failure(intent?.let { AuthorizationException.fromIntent(it) })
        val (tokens, error) = withContext(Dispatchers.IO) { exchange(response.createTokenExchangeRequest()) }
        val accessToken = tokens?.accessToken ?: return failure(error)
        return when (val outcome = loginWithTokensUseCase.loginWithTokens(Tokens(accessToken, tokens.refreshToken, tokens.idToken))) {
            is Outcome.EmptyOutcome -> AuthResult.Success
            is Outcome.ErrorOutcome -> AuthResult.Refused(outcome.error?.message)
        }
    }

    /** Exchanges the code for tokens at the token endpoint (AppAuth's request and response forms). */
    private fun exchange(request: TokenRequest): Pair<TokenResponse?, AuthorizationException?> = try {
        val connection = appAuthConfiguration.connectionBuilder.openConnection(request.configuration.tokenEndpoint)
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(UriUtil.formUrlEncode(request.requestParameters + NoClientAuthentication.INSTANCE.getRequestParameters(request.clientId)).toByteArray()) }
        val json = JSONObject((if (connection.responseCode < 300) connection.inputStream else connection.errorStream).use { it.readBytes().decodeToString() })
        if (json.has("error")) {
            null to AuthorizationException.fromOAuthTemplate(
                AuthorizationException.TokenRequestErrors.byString(json.getString("error")), json.getString("error"), json.optString("error_description"), null
            )
        } else {
            TokenResponse.Builder(request).fromResponseJson(json).build() to null
        }
    } catch (e: IOException) {
        null to AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, e)
    } catch (e: org.json.JSONException) { // a failing service's page, not an OAuth answer (AppAuth's own token request reads it so)
        null to AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, e)
    }

    private fun failure(error: AuthorizationException?): AuthResult = when {
        error == null || error == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> AuthResult.Cancelled
        error == AuthorizationException.GeneralErrors.NETWORK_ERROR -> AuthResult.NetworkError
        else -> AuthResult.Refused(error.error)
    }

    companion object {
        /** The setting that names the sign-in service's base URL (a system property). */
        const val AUTH_URL_PROPERTY = "passenger.auth.url"
        const val CLIENT_ID = "passenger-app"
        const val REDIRECT_URI = "com.belronex.passengerapp:/oauth2redirect"
        const val REQUEST_CODE = 444
    }
}

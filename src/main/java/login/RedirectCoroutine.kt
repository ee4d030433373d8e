/*
 * Completes an authorization from a returned Intent, which may be null, and routes the result.
 * Success moves to tab 2 and navigates on. Cancellation calls appConfig. Every other result posts
 * a dialog event whose action reruns requestLogin.
 */
package login

import android.content.Intent
import auth.AuthResult
import com.belronex.passengerapp.R
import ui.dialog.BaseDialogEvent
import ui.dialog.DefaultNetworkDialogEvent
import ui.dialog.DismissRequestAction

class RedirectCoroutine(val viewModel: LoginViewModel, val intent: Intent?) {
    suspend fun run() {
        val result = viewModel.authRepository.completeAuthorization(intent)
        when (result) {
            is AuthResult.Success -> {
                viewModel.selectTab(2)
                viewModel.navigator.navigateNext()
            }
            else -> {
                viewModel.selectTab(0)
                // Cancelled builds no handler, so nothing is posted and appConfig runs instead.
                val shouldStart = result is AuthResult.Cancelled
                var handler: BaseDialogEvent? = null

                if (!shouldStart) {
                    if (result is AuthResult.NetworkError) {
                        // NetworkError gets a dialog with a retry button. Every other non-success
                        // result gets a DismissRequestAction with the same requestLogin callback.
                        handler = DefaultNetworkDialogEvent(titleRes = R.string.error_title, positiveRes = R.string.retry, onDismiss = viewModel::requestLogin)
                    } else {
                        handler = DismissRequestAction(viewModel::requestLogin)
                    }
                }
                if (shouldStart) {
                    viewModel.appConfig()
                } else {
                    if (handler != null) {
                        viewModel.pageErrorsLive.postValue(common.Resource(handler))
                    }
                }
            }
        }
    }
}

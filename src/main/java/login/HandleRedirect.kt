package login

import android.content.Intent

/** Takes the sign-in page's result, delivered to the login activity. */
suspend fun handleRedirect(viewModel: LoginViewModel, intent: Intent?) = RedirectCoroutine(viewModel, intent).run()

/*
 * Shows the login screen in Compose and handles the result of a redirect request. A fresh launch
 * and each new intent call onStarted. Results for request code 444 go to handleRedirect on an IO
 * coroutine.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.theme.PassengerAppTheme
import app.theme.ThemeHelper
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginBaseActivity
import login.LoginScreen
import login.LoginViewModel
import login.handleRedirect

class LoginActivity : LoginBaseActivity<LoginViewModel>() {
    /**
     * The activity theme follows ThemeHelper's dark-mode check, while the Compose content below is
     * always drawn with darkTheme = false.
     */
    override fun computeTheme() {
        if (ThemeHelper.isDarkTheme(this)) {
            setTheme(R.style.NavigationTheme_Dark)
        } else {
            setTheme(R.style.NavigationTheme_Light)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any other request code returns after the base call, with no redirect handling.
        if (requestCode != 444) return
        // The work runs in the view model's scope, so it isn't tied to this activity instance and
        // continues if the activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            handleRedirect(viewModel, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this).apply {
            setContent {
                PassengerAppTheme(darkTheme = false) {
                    LoginScreen(viewModel)
                }
            }
        }
        setContentView(composeView)
        // A non-null bundle means the activity is being recreated, so onStarted is skipped and the
        // view model isn't started a second time.
        if (savedInstanceState != null) return
        viewModel.onStarted()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this new intent before onStarted runs
        // again.
        setIntent(intent)
        viewModel.onStarted()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped() // the first commit's onActivityResumed: the view model's resume hook, as its fragments' onResume call it
    }

    companion object {
        const val initialIndex = 0
    }
}

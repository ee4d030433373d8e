/*
 * Entry activity that installs a splash screen, keeps it showing while
 * KeepOnScreenCondition.keepSplashScreenVisible holds, and reports each resume to the view model.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.os.Build
import android.os.Bundle
import app.launcher.LauncherBaseActivity
import app.launcher.LauncherViewModel
import app.splash.KeepOnScreenCondition
import app.splash.SplashScreenApi31
import app.splash.SplashScreenCompat

class LauncherActivity : LauncherBaseActivity<LauncherViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 12 (API 31, S) and above SplashScreenApi31 is used. Older versions get
        // SplashScreenCompat.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this)
        } else {
            SplashScreenCompat(this)
        }
        splashScreen.apply {
            install()
            setOnKeepOnScreenCondition(KeepOnScreenCondition::keepSplashScreenVisible)
        }
        // The splash screen is installed and its condition is set before super.onCreate, ahead of
        // any setup done by the base activity.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onActivityResumed()
    }

    companion object {
        const val initialIndex = 0
    }
}

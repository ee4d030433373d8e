package app.splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** The splash screen before Android 12, drawn by AndroidX's core-splashscreen. */
open class SplashScreenCompat(protected val activity: Activity) {
    private var splashScreen: androidx.core.splashscreen.SplashScreen? = null

    open fun install() {
        splashScreen = activity.installSplashScreen()
    }

    /** Keeps the splash screen on while [condition] holds. */
    open fun setOnKeepOnScreenCondition(condition: () -> Boolean) {
        splashScreen?.setKeepOnScreenCondition { condition() }
    }
}

package app.splash

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * The splash screen from Android 12 on, drawn by the platform from the activity's theme: it stays
 * while the first frame is held back.
 */
class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity) {
    override fun install() = Unit

    override fun setOnKeepOnScreenCondition(condition: () -> Boolean) {
        val content = activity.window.decorView
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}

package app.splash

/** The launcher only routes to the next screen, so its splash screen stays until that screen shows. */
object KeepOnScreenCondition {
    fun keepSplashScreenVisible(): Boolean = true
}

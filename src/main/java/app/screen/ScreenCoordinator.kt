package app.screen

import android.app.Activity
import androidx.navigation.NavController
import javax.inject.Provider

/**
 * A screen's coordinator as app.navigation.CloseOrNavigateRunnable (opens the permission dialog) and
 * CloseScreenRunnable (finishes the activity shown) reach it: its Java callers read [activityProvider] as a field,
 * so it is a class. Only the members its callers use.
 */
abstract class ScreenCoordinator(@JvmField val activityProvider: Provider<Activity?>) {
    abstract fun getNavController(): NavController?
}

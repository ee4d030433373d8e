package app.activity

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import javax.inject.Provider

/**
 * The activity-level navigator as app.navigation.MultiRouteTask, MultiStepTask and FileDeleteOrBackTask reach it
 * (back press on the activity shown, or a step on its NavController): its Java callers read [activityProvider] as
 * a field, so it is a class. Only the members its callers use.
 */
abstract class ActivityNavigator(@JvmField val activityProvider: Provider<ComponentActivity?>) {
    abstract fun getNavController(): NavController?
}

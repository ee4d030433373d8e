package app.navigation

import activities.TrackableActivity
import app.lifecycle.tracking.ActivityTracker

/** The coordinators' property name for the activity in the foreground. */
val ActivityTracker.currentActivity: TrackableActivity? get() = getCurrentActivity()

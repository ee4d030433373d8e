package activities

import android.app.Activity

/** An activity whose lifecycle the app's activity tracker follows. */
typealias TrackableActivity = Activity

package app.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.prefs.KeyValueStore

/** Keeps whether the notification and precise location permissions were granted at the onboarding step. */
class PermissionStore(private val context: Context, private val preferences: KeyValueStore) {

    fun save() {
        for (permission in listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            preferences.putBoolean(permission, null, granted)
        }
    }
}

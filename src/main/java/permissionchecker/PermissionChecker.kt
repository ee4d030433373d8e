/*
 * Maps ContextCompat's self-permission check onto the two-state PermissionResult.
 */
package permissionchecker

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import permission.PermissionResult

/** Checks whether the app holds an Android permission (e.g. "android.permission.ACCESS_FINE_LOCATION"). */
class PermissionChecker(private val context: Context) {
    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, becomes Denied.
     */
    fun check(permission: String): PermissionResult =
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionResult.Granted
        } else {
            PermissionResult.Denied
        }
}

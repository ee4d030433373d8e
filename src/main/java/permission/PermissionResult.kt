package permission

/** Whether the app holds an Android permission (permissionchecker.PermissionChecker). */
sealed class PermissionResult {
    object Granted : PermissionResult()
    object Denied : PermissionResult()
}

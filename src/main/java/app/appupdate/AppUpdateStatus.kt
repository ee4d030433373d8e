package app.appupdate

import errors.ApiError

/** Whether this version of the app must, may or need not be updated. */
sealed class AppUpdateStatus {
    data class UpdateRequired(val message: String) : AppUpdateStatus()
    object UpdateAvailable : AppUpdateStatus()
    object NoUpdate : AppUpdateStatus()
    data class Error(val error: ApiError?) : AppUpdateStatus()
}

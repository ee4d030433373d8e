package app.appupdate

/** What the server says about updates to this version of the app. */
data class AppUpdateInfo(
    val isMandatory: Boolean,
    val message: String?,
    val isUpdateAvailable: Boolean,
)

package app.appupdate

import app.result2.Result

/** Asks the server about updates to this version of the app. */
interface AppUpdateService {
    suspend fun getUpdateStatus(): Result<AppUpdateInfo?>
}

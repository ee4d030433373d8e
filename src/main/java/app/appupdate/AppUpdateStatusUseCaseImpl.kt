/*
 * Turns the update service's answer into an AppUpdateStatus, with an optional time limit on the
 * lookup. getStatus relies on getAppUpdateStatus, which replaces every service failure with one
 * generic ApiError. So callers see a single error message whatever went wrong.
 */
package app.appupdate

import errors.ApiError
import app.coroutines.withTimeoutOrNull
import app.result2.Result

class AppUpdateStatusUseCaseImpl(val source: AppUpdateService) : AppUpdateStatusUseCase {

    override suspend fun getStatus(timeout: Long?): AppUpdateStatus {
        return when (val cs = getAppUpdateStatus(timeout)) {
            is Result.Success -> {
                // A success must carry non-null data, or `!!` throws here.
                val ai = cs.data!!
                // A mandatory update without a message is not reported as required. It falls
                // through to the availability check, so it becomes UpdateAvailable or NoUpdate.
                if (ai.isMandatory && ai.message != null)
                    AppUpdateStatus.UpdateRequired(ai.message!!)
                else
                    if (ai.isUpdateAvailable) AppUpdateStatus.UpdateAvailable else AppUpdateStatus.NoUpdate
            }
            is Result.Error -> AppUpdateStatus.Error(cs.error)
        }
    }

    /**
     * A null timeout runs the lookup with no time limit.
     */
    suspend fun getAppUpdateStatus(timeout: Long?): Result<AppUpdateInfo?> {
        // Any service error is replaced here, so the original cause is dropped.
        val block: suspend () -> Result<AppUpdateInfo?> = {
            when (val cs = source.getUpdateStatus()) {
                is Result.Success -> Result.Success(cs.data)
                is Result.Error -> Result.Error(ApiError("Failed to determine application status."))
            }
        }
        // Yields an error when the timed attempt yields nothing
        return if (timeout != null) withTimeoutOrNull(timeout, block) ?: Result.Error(ApiError("Failed to determine application status."))
        else block()
    }
}

/*
 * Defines the contract for reporting whether the app needs updating.
 */
package app.appupdate

interface AppUpdateStatusUseCase {
    suspend fun getStatus(timeout: Long?): AppUpdateStatus
}

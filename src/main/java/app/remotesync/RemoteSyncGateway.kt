/*
 * Passes a user id and cancellation reason to RemoteSyncApi unchanged and returns nothing.
 */
package app.remotesync

import domain.cancellationreason.CancellationReasonData

class RemoteSyncGateway(
    private val api: RemoteSyncApi
) {
    suspend fun syncData(userId: String, reason: CancellationReasonData) {
        api.syncData(userId, reason)
    }
}

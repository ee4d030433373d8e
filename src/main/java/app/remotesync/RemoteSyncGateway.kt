package app.remotesync

import app.user.network.CancellationReasonData

class RemoteSyncGateway(
    private val api: RemoteSyncApi
) {
    suspend fun syncData(userId: String, reason: CancellationReasonData) {
        api.syncData(userId, reason)
    }
}

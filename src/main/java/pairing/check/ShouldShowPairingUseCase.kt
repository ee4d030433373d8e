package pairing.check

import app.remoteconfig.RemoteSettingsProvider
import app.result2.Result

/** Whether the pickup sheet offers pairing with a street-hail trip: the operator's pair-and-pay setting. */
class ShouldShowPairingUseCase(private val remoteSettings: RemoteSettingsProvider) {

    suspend fun shouldShow(): Result<Boolean> = Result.Success(remoteSettings.isPairAndPayEnabled())
}

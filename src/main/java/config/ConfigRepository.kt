package config

import app.result2.Result
import app.user.DomainUser
import geo.GeoPoint
import repository.configuration.CurrencyRepository
import results.Outcome

/** The journey-sharing provider of the operator, when it has one. */
data class ConsumerConfig(val providerId: String?)

/**
 * The operator's configuration for the booking screen (from the server's remote settings, through the
 * configuration repository), and the app's configuration for the signed-in user: the user's attributes
 * that features are decided by.
 */
class ConfigRepository(
    private val configuration: CurrencyRepository,
    private val defaultLocation: GeoPoint = GeoPoint(51.5074, -0.1278),
) {
    /** The operator's Fleet Engine project provides journey sharing; none when the settings name none. */
    suspend fun getConsumerConfig(): Outcome<ConsumerConfig?> =
        when (val result = configuration.getGoogleFleetEngineConfigRemote()) {
            is Result.Success -> Outcome.Success(ConsumerConfig(result.data.projectId))
            is Result.Error -> Outcome.Success(null)
        }

    /** The map's start when the device's location is unknown: the settings' default location, else London. */
    suspend fun getDefaultLocation(): GeoPoint = configuration.getDefaultLocationRemote() ?: defaultLocation

    @Volatile
    var user: DomainUser? = null
        private set

    fun applyUser(user: DomainUser) {
        this.user = user
    }
}

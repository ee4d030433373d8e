package config

import app.user.DomainUser
import geo.GeoPoint
import results.Outcome

/** The journey-sharing provider of the operator, when it has one. */
data class ConsumerConfig(val providerId: String?)

/**
 * The operator's configuration for the booking screen, and the app's configuration for the signed-in
 * user: the user's attributes that features are decided by.
 */
class ConfigRepository(
    private val consumerConfig: ConsumerConfig? = null,
    private val defaultLocation: GeoPoint = GeoPoint(51.5074, -0.1278),
) {
    suspend fun getConsumerConfig(): Outcome<ConsumerConfig?> = Outcome.Success(consumerConfig)

    fun getDefaultLocation(): GeoPoint = defaultLocation

    @Volatile
    var user: DomainUser? = null
        private set

    fun applyUser(user: DomainUser) {
        this.user = user
    }
}

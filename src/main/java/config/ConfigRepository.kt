package config

import geo.GeoPoint
import results.Outcome

/** The journey-sharing provider of the operator, when it has one. */
data class ConsumerConfig(val providerId: String?)

/** The operator's configuration for the booking screen. */
class ConfigRepository(
    private val consumerConfig: ConsumerConfig? = null,
    private val defaultLocation: GeoPoint = GeoPoint(51.5074, -0.1278),
) {
    suspend fun getConsumerConfig(): Outcome<ConsumerConfig?> = Outcome.Success(consumerConfig)

    fun getDefaultLocation(): GeoPoint = defaultLocation
}

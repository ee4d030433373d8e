package config

/** The currency that the server prices rides in. */
interface CurrencyRepository {
    suspend fun fetchCurrencyCode(): String
}

package config

/** The currency that the server prices rides in. */
interface CurrencyRepository {
    suspend fun fetchCurrencyCode(): String

    /** The server's currency; null when it can't be read (where [fetchCurrencyCode] gives the app's default). */
    suspend fun fetchServerCurrencyCode(): String? = fetchCurrencyCode()
}

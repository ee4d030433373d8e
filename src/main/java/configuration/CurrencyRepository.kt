package configuration

/** The currency that the app shows amounts in. */
interface CurrencyRepository {
    suspend fun getCurrencyAsync(): String
}

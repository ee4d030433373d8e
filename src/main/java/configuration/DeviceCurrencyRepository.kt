package configuration

import java.util.Currency
import java.util.Locale

/** The currency of the device's region. */
class DeviceCurrencyRepository : CurrencyRepository {
    override suspend fun getCurrencyAsync(): String = Currency.getInstance(Locale.getDefault()).currencyCode
}

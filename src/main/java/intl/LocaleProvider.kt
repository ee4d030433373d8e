/*
 * Gives the device's default locale, wrapped as the app's locales.
 */
package intl

import java.util.Locale

/** The device's locales, the preferred one first. */
class LocaleProvider {
    fun current(): AppLocales = AppLocales(listOf(AppLocale(Locale.getDefault())))

    companion object {
        @JvmField
        val shared = LocaleProvider()
    }
}

class AppLocales(private val locales: List<AppLocale>) {
    /**
     * Throws on an empty list, though current() always passes exactly one locale.
     */
    fun first(): AppLocale = locales.first()
}

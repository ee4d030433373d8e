/*
 * Supplies the fixed list of app locales, built from language tags and always wrapped in a
 * successful Result.
 */
package app.locale

import app.result2.Result
import java.util.Locale

class SupportedLocales() {

    /**
     * A new list is built on every call.
     */
    fun getSupportedLocales(): Result.Success<List<Locale>> =
        Result.Success(
            listOf(
                Locale.forLanguageTag("en"),
                Locale.forLanguageTag("fr"),
                Locale.forLanguageTag("fi"),
                Locale.forLanguageTag("nl"),
                Locale.forLanguageTag("es")
            )
        )
}

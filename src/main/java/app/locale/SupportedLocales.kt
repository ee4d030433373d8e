package app.locale

import result.Result
import java.util.Locale

internal class SupportedLocales() {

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

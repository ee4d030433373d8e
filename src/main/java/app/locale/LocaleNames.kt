package app.locale

import app.localization.toDisplayName
import java.util.Locale

/** A language's name as the language lists show it. */
object LocaleNames {
    fun displayName(locale: Locale): String = locale.toDisplayName()
}

package app.localization

import java.util.Locale

/** The language's name in that language, capitalised ("Suomi", "Français"). */
fun Locale.toDisplayName(): String =
    getDisplayLanguage(this).replaceFirstChar { if (it.isLowerCase()) it.titlecase(this) else it.toString() }

package payment

import java.util.Locale

/** A title as shown when its model asks to capitalize it (the toolbar's, ToolbarModel.shouldCapitalizeTitle). */
fun String.toDisplayText(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

package text

/** A screen title: the text with its first letter upper case. */
fun String.toTitle(): String = replaceFirstChar { it.titlecase() }

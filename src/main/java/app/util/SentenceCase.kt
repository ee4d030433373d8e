package app.util

/** The text with its first letter in upper case and the rest in lower case. */
fun String.toSentenceCase(): String = lowercase().replaceFirstChar { it.uppercase() }

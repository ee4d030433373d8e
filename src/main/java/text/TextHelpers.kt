package text

/** A screen text as the toolbar shows it. */
fun String.asTextHelper(): String = this

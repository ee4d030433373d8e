package app.text

/** A text as a table cell shows it. */
fun String.toCellText(): String = this

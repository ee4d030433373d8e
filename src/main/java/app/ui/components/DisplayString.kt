package app.ui.components

/** The text that a cell shows for its model's text (the payment details' rows and text buttons). */
fun toDisplayString(text: String): String = text

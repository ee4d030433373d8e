package app.ui.text

import payment.toDisplayText

/** A screen's title as its toolbar shows it: the first letter capitalised. */
fun toDisplayTitle(title: String): String = title.toDisplayText()

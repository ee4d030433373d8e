package app.text

/** A text with one part of it ([highlight]) to be emphasised. */
data class HighlightedText(
    val text: String = "",
    val highlight: String = "",
)

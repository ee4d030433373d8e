package app.ui.components

/** How a button writes its labels. */
enum class TextCase { NONE, UPPERCASE, SENTENCE_CASE }

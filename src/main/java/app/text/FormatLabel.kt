package app.text

/** A label shown as a field's hint: the label's text, trimmed. */
fun formatLabel(label: String): String = label.trim()

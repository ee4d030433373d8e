package app.utils

/** A title as a menu entry shows it: its first letter capitalised. */
fun formatTitle(title: String): String = title.replaceFirstChar { it.uppercase() }

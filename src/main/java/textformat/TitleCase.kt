package textformat

/** The text with each word's first letter in upper case. */
fun String.titleCase(): String = split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

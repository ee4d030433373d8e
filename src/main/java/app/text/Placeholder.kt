package app.text

/** A field's hint text, shown while the field is empty. */
fun String.asPlaceholder(): String = this

package fieldvalue

/** A form field's text as entered, and whether it changed (what the dropdown form's field lambdas build). */
class FieldValue(@JvmField val value: String, @JvmField val changed: Boolean)

package app.dropdown

/** A form field's key, what a form's values are keyed by; [SELECTOR] is the field that picks the form's other fields. */
data class FieldKeys(val name: String) {
    companion object {
        @JvmField
        val SELECTOR = FieldKeys("selector")
    }
}

/** A form field that takes its value from a form's values by its key (FormFieldsUpdater sets them all at once). */
interface FieldWithValue {
    fun applyValues(values: Map<FieldKeys, String?>)
}

/** Hears a form field's new value. */
fun interface ValueListener {
    fun onValue(value: String)
}

/** The form field ([key]) told, through its [listener], whether the form still holds its default values. */
class ValidityTarget(@JvmField val key: FieldKeys, @JvmField val listener: ValueListener)

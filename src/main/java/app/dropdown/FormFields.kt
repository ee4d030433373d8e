package app.dropdown

/** A form field's key, what a form's values are keyed by; [SELECTOR] is the field that picks the form's other fields. */
data class FieldKeys(val name: String) {
    companion object {
        @JvmField
        val SELECTOR = FieldKeys("selector")
    }
}

/** A field shown in a form (FieldsVisibilityMapper lists the ones shown). */
interface FieldItem

/** A form field that takes its value from a form's values by its key (FormFieldsUpdater sets them all at once). */
interface FieldWithValue : FieldItem {
    fun applyValues(values: Map<FieldKeys, String?>)
}

/** Hears a form field's new value. */
fun interface ValueListener {
    fun onValue(value: String)
}

/** The form field ([key]) told, through its [listener], whether the form still holds its default values. */
class ValidityTarget(@JvmField val key: FieldKeys, @JvmField val listener: ValueListener)

/** Whether a form shows its last field: never, as an optional field or as a required one. */
enum class Visibility { HIDDEN, OPTIONAL, REQUIRED }

/** How a form lays out its fields; [mode] says whether its last field shows. */
sealed class FieldVisibility {
    abstract val mode: Visibility

    /** The short layout (the leading, optional and extra fields) where the selector's value is one of [values] (VisibilityRules.matches), else the full one. */
    class Conditional(val values: Set<String>, override val mode: Visibility) : FieldVisibility()

    /** Always the full layout: the leading field, the optional one and the other fields. */
    class Always(override val mode: Visibility) : FieldVisibility()

    /** The other fields after the optional one, without the leading field. */
    class Simple(override val mode: Visibility) : FieldVisibility()
}

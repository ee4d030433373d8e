package conditions

import app.dropdown.FieldVisibility

/** Whether a form may use its short layout at all: [available] says whether what backs it (the address search) can be used. */
class VisibilityRules(val available: () -> Boolean) {
    companion object {
        /** Whether [visibility] takes its short layout for [selection] (the selector field's value): one of its values, and the rules allow it. */
        fun matches(visibility: FieldVisibility.Conditional, selection: String?, rules: VisibilityRules): Boolean =
            selection != null && visibility.values.any { it.equals(selection, ignoreCase = true) } && rules.available()
    }
}

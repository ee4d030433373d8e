package app.dropdown

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A choice of a selectable field, handed to the field's select callback (FieldFocusAction) when it is picked. */
class SelectionState

/** A check field's [label] and whether it is [checked]; CheckFieldLayout sets [checked] when it is tapped. */
class CheckFieldState(@JvmField val label: String, checked: Boolean = false) {
    var checked by mutableStateOf(checked)
}

/** A text field's [label] and its [value]; FieldContentLayout sets [value] as the passenger types. */
class FieldState(@JvmField val label: String, value: String = "") {
    var value by mutableStateOf(value)
}

/** A field shown by its [label], which the passenger taps to act on it (GenericFragmentBase.show calls the action). */
class FieldStateSource(@JvmField val label: String)

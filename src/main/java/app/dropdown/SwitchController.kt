package app.dropdown

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A form's on/off switch: whether it is on, and whether the user has changed it (set on the first change, so a
 * value that the form sets itself is told apart from the user's). `app.callbacks.SwitchBooleanCallback` is its
 * change handler: the user's toggle marks it changed and sets [checkedState].
 */
class SwitchController(initialValue: Boolean = false) {
    var changedByUser: Boolean = false
    val checkedState = MutableStateFlow(initialValue)

    /** What else changes with this switch, said under it (MessageLabelRenderer); none until a form sets it. */
    var message: DependencyMessage? = null
}

/** The names of what changes with a switch, the arguments of `R.string.dependency_edit_message`. */
class DependencyMessage(val args: Array<out Any>)

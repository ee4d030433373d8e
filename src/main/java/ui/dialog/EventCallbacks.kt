/*
 * Abstract base with five optional callbacks, all open and null by default, so a subclass can
 * override any of them with its own property.
 */
package ui.dialog

import app.util.Callback

abstract class EventCallbacks(
    open val onConfirm: Callback<Unit>? = null,
    open val onInputChanged: ((String) -> Unit)? = null,
    open val onShownCallback: Callback<Any?>? = null,
    open val onDismiss: Callback<Unit>? = null,
    open val onCancel: Callback<*>? = null
)

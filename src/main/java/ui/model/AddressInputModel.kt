package ui.model

import app.ui.model.IconModel

/** An address field of the route form: its input, an optional action icon, and whether it is enabled. */
data class AddressInputModel(
    val inputField: InputFieldModel,
    val action: IconModel? = null,
    val isEnabled: Boolean = true,
)

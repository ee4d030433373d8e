package ui.model

/** A custom field whose value is picked from a list. */
data class SelectFieldModel(
    override val key: String,
    override val inputField: InputFieldModel,
) : CustomFieldModel

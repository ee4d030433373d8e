package ui.model

/** A custom field typed in as free text. */
data class TextFieldModel(
    override val key: String,
    override val inputField: InputFieldModel,
) : CustomFieldModel

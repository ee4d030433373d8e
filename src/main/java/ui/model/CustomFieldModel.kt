package ui.model

/** One custom field of a booking form, keyed by the field's key. */
sealed interface CustomFieldModel : FieldModel {
    val key: String
    val inputField: InputFieldModel

    override fun getId(): String = key
}

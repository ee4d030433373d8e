package ui.model

/** A form field typed in: its [id] and its [model]. */
data class InputFieldItem(@JvmField val id: String, @JvmField val model: InputFieldModel) : FieldModel {
    override fun getId(): String = id
}

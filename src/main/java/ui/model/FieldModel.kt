package ui.model

/** A field of a form, found by its [getId] (the field's key). */
interface FieldModel {
    fun getId(): String
}

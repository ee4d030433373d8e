package app.customfields

import ui.model.CustomFieldModel

class CustomFieldsKeyLambda(
    private val fields: List<CustomFieldModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; only the list lookup is performed.
        fields[index]
        return null
    }
}

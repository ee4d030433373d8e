package customfield

import domain.customfields.CustomField

/** The custom fields of a booking, with their values; sent with the booking request as key and value. */
data class CustomFields(val customFields: List<CustomField>) {
    fun values(): Map<String, String> = customFields.mapNotNull { field -> field.value?.let { field.key to it } }.toMap()
}

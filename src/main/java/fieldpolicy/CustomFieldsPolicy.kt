package fieldpolicy

import customfield.CustomFields

/** Whether a booking's custom fields are complete: each required field has a value. */
class CustomFieldsPolicy {
    fun isValidEventList(customFields: CustomFields): Boolean =
        customFields.customFields.all { !it.isRequired || !it.value.isNullOrBlank() }

    fun hasSentReceivedCustomFields(customFields: CustomFields): Boolean = isValidEventList(customFields)
}

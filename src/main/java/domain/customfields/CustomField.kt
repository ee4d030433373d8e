package domain.customfields

/** A custom field that the booking's fleet asks the passenger for (the API server's fleet settings), with the value typed in. */
sealed interface CustomField {
    val key: String
    val label: String
    val description: String?
    val isRequired: Boolean
    val value: String?
}

/** The same field with [value] typed in (the custom fields screen, and a field edited on the ride step). */
fun CustomField.withValue(value: String?): CustomField = when (this) {
    is BreadcrumbTag -> copy(value = value)
    is CustomFieldSelect -> copy(value = value)
}

/** A custom field typed in as free text. */
data class BreadcrumbTag(
    override val key: String,
    override val label: String,
    override val description: String?,
    override val isRequired: Boolean,
    override val value: String? = null,
) : CustomField

/** A custom field whose value is one of [options]. */
data class CustomFieldSelect(
    override val key: String,
    override val label: String,
    override val description: String?,
    override val isRequired: Boolean,
    val options: List<String>,
    override val value: String? = null,
) : CustomField

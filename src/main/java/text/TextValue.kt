package text

/** A form field's entry (app.payment.ui.StringMapper, CountryFlagFormatter): its [text], kept only while [valid]. */
data class TextValue(
    @JvmField val text: String?,
    @JvmField val valid: Boolean = false,
)

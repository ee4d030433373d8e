package app.ui.components

/**
 * Model for displaying payment details.
 *
 * @property name The name of the payment detail.
 * @property value The value of the payment detail.
 * @property bold Whether the value should be bold.
 * @property howFeesWorkVisible Whether "How fees work" should be visible.
 */
data class PaymentDetailModel(
    val name: String,
    val value: String,
    val bold: Boolean = false,
    val howFeesWorkVisible: Boolean = false,
) {
    /** A line as the tip screen's sample fare lines name it (app.dallelor.TipScreen's fareItems). */
    constructor(title: String, value: String, textBold: Boolean = false) : this(name = title, value = value, bold = textBold)
}

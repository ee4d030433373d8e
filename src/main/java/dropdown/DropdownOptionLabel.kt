package dropdown

/** An option of a form's dropdown, as its list shows it (app.payment.ui.StringMapper): its [label]. */
interface DropdownOptionLabel {
    fun label(): String
}

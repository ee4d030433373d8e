package useremail

/** The e-mail field's change listener: each new text goes to the view model. */
class EmailVisualTransformation(private val viewModel: EmailViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, tag: Any?) = viewModel.updateEmail(text)
}

package app.address

/** The destination field's text change, handed to the view model's onDestinationTextChanged (searchText). */
class DestinationTextUpdater(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<String, Any?, Unit> {

    override fun invoke(text: String, tag: Any?) {
        (receiver as DestinationViewModel).searchText(text)
    }
}

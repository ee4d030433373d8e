/*
 * Replaces the text of the first entry whose input field tag matches, republishes the entries'
 * field models to suggestionsState and passes the text to onSearchTextChanged.
 */
package app.address

import kotlin.jvm.internal.FunctionReferenceImpl

class AddressTextUpdater(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<String, Any?, Unit> {

    override fun invoke(text: String, tag: Any?) {
        val viewModel = receiver as DestinationViewModel
        val entries = viewModel.entries
        // A tag with no match means no change and no search.
        val entry = entries.find { (model, _) -> model.inputField.tag == tag } ?: return

        Pair(entry.first.copy(inputField = entry.first.inputField.copy(value = text)), entry.second).also { updated ->
            entries[entries.indexOf(entry)] = updated
        }

        viewModel.suggestionsState.value = entries.map { it.first }

        viewModel.onSearchTextChanged(text)
    }

}

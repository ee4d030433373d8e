package app.address

import kotlin.jvm.internal.FunctionReferenceImpl

class AddressTextUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, String?, Unit> {

    override fun invoke(text: String, tag: String?) {
        val viewModel = receiver as DestinationViewModel
        val entries = viewModel.entries
        val entry = entries.find { (model, _) -> model.inputField.tag == tag } ?: return

        Pair(entry.first.copy(inputField = entry.first.inputField.copy(value = text)), entry.second).also { updated ->
            entries[entries.indexOf(entry)] = updated
        }

        viewModel.suggestionsState.value = entries.map { it.first }

        viewModel.onSearchTextChanged(text)
    }

}

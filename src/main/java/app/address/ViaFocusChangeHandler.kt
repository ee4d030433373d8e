package app.address

import com.belronex.core.presentation.AddressFieldType

/** A stop's field taking the focus makes it the field that the suggestions fill. */
class ViaFocusChangeHandler(private val viewModel: DestinationViewModel) : Function2<Boolean, Any?, Unit> {

    override fun invoke(focused: Boolean, tag: Any?) {
        if (focused) viewModel.focusField(tag as? AddressFieldType)
    }
}

package app.address

import app.analytics.AddressFieldFocusedEvent
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.core.presentation.AddressFieldType

// The boolean flag is accepted for the callback signature but not used.
internal fun DestinationViewModel.addressFieldType(updating: Boolean, fieldType: Any?) {
    selectFieldType(type = fieldType as? AddressFieldType)
    trackAnalyticsEventAsync(tracker, AddressFieldFocusedEvent)
    originState.value = originState.value.copy(
        inputField = originState.value.inputField.copy(
            isFocused = true,
        ),
    )
}

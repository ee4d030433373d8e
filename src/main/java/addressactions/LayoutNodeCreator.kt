package addressactions

import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** The pickup sheet's "Where to?" action: the sheet expands to the route form, its destination field open. */
class LayoutNodeCreator(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = target as PickupAddressFragment
        fragment.onSlideOffset(1f)
        (fragment.activity as? com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity)?.setupBottomSheet(sheet.SheetState.EXPANDED) // and the sheet with it, as a drag up opens it
        fragment.viewModel.destinationViewModel.openField(AddressFieldType.DESTINATION)
    }
}

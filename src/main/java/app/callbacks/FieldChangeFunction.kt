package app.callbacks

import analytics.DestinationFieldFocusedEvent
import app.address.DestinationViewModel
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.core.presentation.AddressFieldType
import coupon.list.CouponListViewModelImpl
import `j$`.time.ZonedDateTime
import ki.o_2
import li.l_2
import navigation.FavouriteNavigator

class FieldChangeFunction(
    i2: Int,
    obj: Any,
    cls: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int
) : l_2(i2, obj, cls, str, str2, i3), o_2<Any?, Any?, Any?> {
    override fun r(p0: Any?, p1: Any?): Any? {
        return when (index) {
            0 -> (e as FavouriteNavigator).c(p0 as ZonedDateTime, p1)
            1 -> {
                val p01: String = p0 as String
                (e as CouponListViewModelImpl).updateCodeInput(p01)
                Unit
            }
            else -> {
                val p1_: AddressFieldType? = p1 as? AddressFieldType
                val thisViewModel = e as DestinationViewModel
                thisViewModel.switchFieldType(p1_)
                thisViewModel.trackAnalyticsEventAsync(thisViewModel.analyticsTracker, DestinationFieldFocusedEvent)
                val copy = thisViewModel.destinationState.value.copy(
                    input = thisViewModel.destinationState.value.input.copy(
                        isFocused = true
                    )
                )
                thisViewModel.destinationState.value = copy
                Unit
            }
        }
    }
}

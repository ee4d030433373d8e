/*
 * Two-argument bound function reference whose index selects among three receivers. Index 0 is a
 * suspend date pick on FavouriteNavigator with p1 as the Continuation. Index 1 updates the coupon
 * code input. Any other index focuses a destination address field. Branches 1 and 2 return Unit
 * rather than the callee's result.
 */
package app.callbacks

import analytics.DestinationFieldFocusedEvent
import app.address.DestinationViewModel
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.core.presentation.AddressFieldType
import coupon.list.CouponListViewModelImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class FieldChangeFunction(
    i2: Int,
    obj: Any,
    cls: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int
) : FunctionReferenceImpl(i2, obj, cls, str, str2, i3), Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (index) {
            // Starts pickDate without interception and returns the result, or COROUTINE_SUSPENDED
            // if it suspends.
            0 -> suspend { (receiver as FavouriteNavigator).pickDate(p0 as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            1 -> {
                val p01: String = p0 as String
                (receiver as CouponListViewModelImpl).updateCodeInput(p01)
                Unit
            }
            else -> {
                // p0 is not read in this branch. A p1 that is not an AddressFieldType becomes null
                // instead of throwing.
                val p1_: AddressFieldType? = p1 as? AddressFieldType
                val thisViewModel = receiver as DestinationViewModel
                thisViewModel.selectFieldType(p1_)
                thisViewModel.trackAnalyticsEventAsync(thisViewModel.tracker, DestinationFieldFocusedEvent)
                // Both the outer state and its inputField are copied, so every other field is kept
                // and only isFocused is set to true.
                val copy = thisViewModel.destinationState.value.copy(
                    inputField = thisViewModel.destinationState.value.inputField.copy(
                        isFocused = true
                    )
                )
                // Writing a new value to destinationState.value publishes the focused state. The
                // field type is selected and the focus event tracked before this write.
                thisViewModel.destinationState.value = copy
                Unit
            }
        }
    }
}

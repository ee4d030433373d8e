/*
 * Stateless UI helpers. One class hands out empty collections by kind and checks code length, and
 * one extension injects a view-model factory into a fragment. A predicate decides whether one
 * initializer should run before another, and one function turns booking error codes into dialog
 * events. Only mapBookingError uses Android resources, which it reads from the Application passed
 * in.
 */
package app.ui.util

import android.app.Application
import app.di.ViewModelFactory
import app.factory.InstanceFactory
import app.validation.InputValidator
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import coupon.CodeValidator
import io.sentry.SentryOptions as l2_2
import java.util.ArrayDeque
import java.util.TreeSet
import ui.dialog.BaseDialogEvent
import ui.dialog.BookingCommand46Error
import ui.dialog.BookingCommand47Error
import ui.dialog.BookingCommand48Error
import ui.dialog.BookingCommand49Error
import ui.dialog.BookingCommand51Error
import ui.dialog.BookingCommand53Error
import ui.dialog.BookingCommand56Error
import ui.dialog.BookingCommand57Error
import ui.dialog.BookingCommand58Error
import ui.dialog.CashNotAllowError
import ui.dialog.DismissRequestAction
import ui.dialog.PaymentMethodNotAllowedError
import ui.dialog.PromoCodeNotAllowedForBusinessPaymentError
import ui.dialog.TravelRulesDateTimeError
import ui.dialog.TravelRulesFrequencyError
import ui.dialog.TravelRulesLocationError
import ui.dialog.TravelRulesMaxAmountError
import ui.dialog.TravelRulesMinimumBookingAnticipationError

/**
 * Creates an empty collection selected by [kind] and validates code lengths.
 */
class ObjectFactory(val kind: Int) : CodeValidator, InstanceFactory {

    /**
     * A kind of 2 yields an ArrayDeque, and every other value, including 0 and negatives, yields a
     * TreeSet. The TreeSet uses natural ordering, so anything added to it must be non-null and
     * mutually Comparable, or the add throws.
     */
    override fun create(): Any {
        return when (kind) {
            2 -> ArrayDeque<Any?>()
            else -> TreeSet<Any?>()
        }
    }

    override fun isValid(code: String?): Boolean {
        // A null code counts as length 0. Both bounds are inclusive: "ab" (2) fails, "abc" (3)
        // passes, 140 characters pass and 141 fail.
        return (code?.length ?: 0) in 3..140
    }
}

/**
 * Sets the fragment's viewModelFactory property from outside the fragment.
 */
fun PairingFinalizationPaymentMethodListBottomSheetFragment.injectViewModelFactory(viewModelFactory: ViewModelFactory<pairingfinalization.PaymentMethodListSharedViewModel>) {
    this.viewModelFactory = viewModelFactory
}

fun isZero(value: Int): Boolean {
    return value == 0
}

/**
 * The checks run in order. No app startup, a null receiver or a forced startup each return true
 * before any priority is read, and the null check lets the final branch read the receiver's
 * initPriority. Otherwise the comparison is lower-or-equal by ordinal: ordinal 1 against 2 gives
 * true, 2 against 1 gives false, and equal ordinals give true.
 */
fun l2_2?.shouldInitBefore(startup: l2_2, hasAppStartup: Boolean): Boolean {
    return when {
        !hasAppStartup -> true
        this == null -> true
        startup.isForceInit -> true
        else -> initPriority.ordinal <= startup.initPriority.ordinal
    }
}


/**
 * A null code or an unlisted code falls back to DismissRequestAction; this includes
 * BOOKING-COMMAND numbers not named here, such as 50. Only code 56 carries the callback. The cash
 * error receives passengerAppName as an empty string when it is null.
 */
fun mapBookingError(
    errorCode: String?,
    application: Application,
    passengerAppName: String?,
    callback: () -> Unit
): BaseDialogEvent {
    return when (errorCode) {
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-62",
        "BOOKING-COMMAND-63",
        "BOOKING-COMMAND-72" -> {
            // Each of the five travel-rule codes picks its own localized rule name. For example,
            // "BOOKING-COMMAND-62" reads travel_rule_max_amount_name, which is formatted into
            // travel_rule_error_message and wrapped in TravelRulesMaxAmountError.
            val name = when (errorCode) {
                "BOOKING-COMMAND-60"-> application.getString(R.string.travel_rule_frequency_name)
                "BOOKING-COMMAND-61"-> application.getString(R.string.travel_rule_date_time_name)
                "BOOKING-COMMAND-62"-> application.getString(R.string.travel_rule_max_amount_name)
                "BOOKING-COMMAND-63"-> application.getString(R.string.travel_rule_location_name)
                "BOOKING-COMMAND-72"-> application.getString(R.string.travel_rule_minimum_booking_anticipation_name)
                else -> null
            }
            // The rule name fills the template's format argument, so all travel-rule errors share
            // one sentence and differ only by the name.
            val message = if (name != null) application.getString(R.string.travel_rule_error_message, name) else null
            when (errorCode) {
                "BOOKING-COMMAND-60" -> TravelRulesFrequencyError(message)
                "BOOKING-COMMAND-61" -> TravelRulesDateTimeError(message)
                "BOOKING-COMMAND-62" -> TravelRulesMaxAmountError(message)
                "BOOKING-COMMAND-63" -> TravelRulesLocationError(message)
                "BOOKING-COMMAND-72" -> TravelRulesMinimumBookingAnticipationError(message)
                else -> DismissRequestAction()
            }
        }
        "BOOKING-COMMAND-46" -> BookingCommand46Error
        "BOOKING-COMMAND-47" -> BookingCommand47Error
        "BOOKING-COMMAND-48" -> BookingCommand48Error
        "BOOKING-COMMAND-49" -> BookingCommand49Error
        "BOOKING-COMMAND-51" -> BookingCommand51Error
        "BOOKING-COMMAND-53" -> BookingCommand53Error
        "BOOKING-COMMAND-56" -> BookingCommand56Error(callback)
        "BOOKING-COMMAND-57" -> BookingCommand57Error
        "BOOKING-COMMAND-58" -> BookingCommand58Error

        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CashNotAllowError(
            application,
            passengerAppName.orEmpty()
        )
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> PromoCodeNotAllowedForBusinessPaymentError
        "PAYMENT_METHOD_NOT_ALLOWED" -> PaymentMethodNotAllowedError
        else -> DismissRequestAction()
    }
}

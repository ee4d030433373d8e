/*
 * Extensions that give view models and activities access to Android resources, navigation and
 * payment display data. The view-model helpers cast the application to PassengerAppApplication, so
 * they throw ClassCastException under any other Application class. No helper keeps state between
 * calls.
 */
package app.ui.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import app.payment.method.ApplePayPaymentMethod
import app.payment.method.CashPaymentMethod
import app.payment.method.CorporatePaymentMethod
import paymentmethod.PaymentMethod as DomainPaymentMethod
import app.payment.method.LimePaymentMethod
import app.payment.method.ManualCorporatePaymentMethod
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.payment.paymentMethods.CardBrand
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R

/**
 * Uses the system display density, not a given context's, and truncates the result. For example,
 * 10 dp at density 2.625 is 26.25, which gives 26 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun AndroidViewModel.getContextDrawable(id: Int): Drawable? {
    val contextProvider = (getApplication<Application>() as PassengerAppApplication).contextProvider
    // Returns null when no activity is current, because the drawable is loaded through that
    // activity.
    return contextProvider.getCurrentActivity()?.run { ContextCompat.getDrawable(this, id) }
}

/**
 * A null payment method gives null. The when over type has no else, so adding a PaymentMethodType
 * won't compile until it gets a label.
 */
fun Context.getPaymentTypeLabel(paymentMethod: PaymentMethod?): String? =
    paymentMethod?.let {
        when (it.type) {
            PaymentMethodType.Card -> getString(R.string.payment_list_item)
            PaymentMethodType.Business -> getString(R.string.payment_method_business)
            PaymentMethodType.Cash -> getString(R.string.payment_method_cash)
        }
    }

fun AppCompatActivity?.findNavController(): NavController? =
    if (this == null) {
        null
    } else {
        // Returns null instead of throwing when the activity has no view with nav_host_fragment or
        // when that view has no NavController.
        try {
            Navigation.findNavController(this, R.id.nav_host_fragment)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

/**
 * The plural resource is fixed. quantity picks its plural form, and formatArgs fill its
 * placeholders.
 */
fun BaseViewModel.getQuantityText(quantity: Int, vararg formatArgs: String): String =
    String.format((getApplication<Application>() as PassengerAppApplication).resources.getQuantityString(
        2131820545, quantity, *formatArgs))

/**
 * String.format uses the default locale, so locale-sensitive formatting follows the device
 * settings.
 */
fun AndroidViewModel.getFormattedString(id: Int, vararg formatArgs: String): String =
    String.format((getApplication<Application>() as PassengerAppApplication).getString(id), *formatArgs)

fun AndroidViewModel.getStringFromOwner(id: Int): String =
    (getApplication<Application>() as PassengerAppApplication).getString(id)

@DrawableRes
fun DomainPaymentMethod.getCardIconRes(): Int {
    // DomainCard is matched first and mapped by brand. The other listed payment types map to fixed
    // icons, and any unlisted type falls back to the same unknown-card icon as CardBrand.Unknown.
    return when (this) {
        is DomainCard -> {
            when (this.brand) {
                CardBrand.Visa -> R.drawable.ic_card_mini_visa
                CardBrand.VisaElectron -> R.drawable.ic_card_electron
                CardBrand.VisaDebit -> R.drawable.ic_card_debit
                CardBrand.MasterCard -> R.drawable.ic_card_mini_mastercard
                CardBrand.MasterCardDebit -> R.drawable.ic_card_mastercard_debit
                CardBrand.MasterMaestro -> R.drawable.ic_card_maestro
                CardBrand.Amex -> R.drawable.ic_card_amex
                CardBrand.Unknown -> R.drawable.ic_card_unknown
            }
        }
        is CorporatePaymentMethod -> {
            R.drawable.ic_card_corporate
        }
        is LimePaymentMethod -> {
            R.drawable.ic_card_lime
        }
        is ApplePayPaymentMethod -> {
            R.drawable.ic_card_apply_pay
        }
        is ManualCorporatePaymentMethod -> {
            R.drawable.ic_card_corporate_manual
        }
        is CashPaymentMethod -> {
            R.drawable.ic_card_cash
        }
        else -> R.drawable.ic_card_unknown
    }
}

/*
 * Groups unrelated static helpers for the bank account form. Their only state is three public
 * mutable style fields, each starting as null. achTermsText chooses a link target and a message
 * template from its flags, then may prepend a mandate. toExtractedText copies a Compose text field
 * value into the Android input method's extracted text structure.
 */
package app.ui.bankform

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment
import favourites.FavouriteActionsViewModel
import booking.mapper.ThrowableMapper
import markup.TextReplacement
import resolvable.ConcatenatedString
import resolvable.ResolvableString
import shape.ShapeStyle
import style.PrimaryStyle
import style.SecondaryStyle

/**
 * Builds the ACH terms text, injects the pairing destination model and converts text field values for the IME.
 */
object PaymentUiUtils {

    @JvmField
    var `primaryStyle`: PrimaryStyle? = null
    @JvmField
    var `secondaryStyle`: SecondaryStyle? = null
    @JvmField
    var `shapeStyle`: ShapeStyle? = null

    @JvmStatic
    fun achTermsText(
        merchantName: String,
        showMandate: Boolean,
        isLink: Boolean,
        isConnections: Boolean,
        isVendored: Boolean
    ): ResolvableString {
        // The connections flag alone picks the link target; isLink and isVendored do not affect
        // it.
        val href = when (isConnections) {
            true -> "https://link.com/terms/ach-authorization"
            false -> "https://stripe.com/ach-payments/authorization"
        }
        // Both tags are replaced, so a template span <terms>text</terms> becomes an anchor around
        // that text.
        val mapOf = listOf(TextReplacement("<terms>", "<a href=\"$href\">"), TextReplacement("</terms>", "</a>"))
        // Either isLink or isVendored selects the list notice, which takes the merchant name.
        // Otherwise the plain notice takes no arguments. For example, isLink=false and
        // isVendored=true uses the list notice.
        val termsMessage: ResolvableString = if (isLink || isVendored) ThrowableMapper.format(R.string.stripe_paymentsheet_ach_authorization_notice_list, arrayOf<Any>(merchantName), mapOf) else ThrowableMapper.format(R.string.stripe_paymentsheet_ach_authorization_notice, arrayOf<Any>(), mapOf)
        // The mandate takes the merchant name and no replacements. When showMandate is false it
        // stays null, and only the terms message is returned.
        val mandate = if (showMandate) ThrowableMapper.format(R.string.stripe_mandate_pay_and_continue, arrayOf<Any>(merchantName), emptyList()) else null
        // The mandate text, when shown, is placed before the terms, separated by a space.
        return if (mandate != null) ConcatenatedString(ConcatenatedString(mandate, ThrowableMapper.plain(" ")), termsMessage) else termsMessage
    }

    @JvmStatic
    fun setModel(fragment: PairingDestinationFragment, item: FavouriteActionsViewModel) {
        // The view model is assigned directly to the fragment's field, with no check.
        fragment.favouriteActionsViewModel = item
    }

    @JvmStatic
    fun toExtractedText(n: TextFieldValue): ExtractedText {
        val extractedText = ExtractedText()
        val text = n.text
        extractedText.text = text
        extractedText.startOffset = 0
        val length = text.length
        extractedText.partialEndOffset = length
        // A partialStartOffset of -1 reports the whole text as replaced rather than a changed
        // range.
        extractedText.partialStartOffset = -1
        var selection = n.selection
        // The selection offsets are copied as they are, so a reversed selection keeps start
        // greater than end.
        extractedText.selectionStart = selection.start
        extractedText.selectionEnd = selection.end
        // Flag 1 marks single-line text.
        extractedText.flags = if (!n.text.contains('\n')) 1 else 0
        return extractedText
    }
}

package labels

import com.belronex.passengerapp.R

/** The string resources of labels that several screens share, by screen. */
object Labels {
    object PaymentMethods {
        val PM_TITLE_P = R.string.payment_method_select
        val LABEL_ADD_CREDIT_CARD = R.string.title_add_card
        val LABEL_LIKUMA_ADD_CREDIT_CARD = R.string.add_likuma_card
        val PM_SUBTITLE_GIFT_CARD = R.string.gift_cards
    }
}

/*
 * Builds NavDirections for the tabs graph's actions from factories in the companion object of a
 * holder that cannot be constructed. Actions without arguments become ActionOnlyNavDirections
 * carrying only the action id. Actions with arguments put them into a Bundle inside the private
 * TabArgsDirections, which simply pairs an action id with that Bundle. The card and pairing-info
 * actions return CardItem and PairingInfoArgs directly.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.CardItem
import app.di.PairingInfoArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.R

// The tabs screen's navigation directions (what Safe Args writes from the tabs graph's actions): the pairing flow's
// steps that PairingCoordinatorImpl opens.

private class TabArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/**
 * The private constructor leaves the companion's factories as the only entry point; no instance is
 * ever created.
 */
class TabDirections private constructor() {
    companion object {
        fun actionTabsToPaymentAuthorization(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_paymentAuthorization)

        fun actionTabsToOnRoute(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_onRoute)

        fun actionTabsToPaymentFlow(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_paymentFlow)

        fun actionTabsToFlow(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_flow)

        /**
         * The favourite is stored with putSerializable under the key "favourite", so the receiving
         * screen must read that exact key.
         */
        fun actionTabsToFavourite(favourite: DomainFavourite): NavDirections =
            TabArgsDirections(R.id.action_tabs_to_favourite, Bundle().apply { putSerializable("favourite", favourite) })

        fun actionTabsToBookingDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_bookingDetails)

        fun actionTabsToCancellation(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_cancellation)

        /**
         * This returns CardItem(card) itself, so its action id and arguments come from CardItem
         * rather than from this class.
         */
        fun actionTabsToCard(card: DomainCard): NavDirections = CardItem(card)

        /**
         * Either string may be null: putString still stores the key with a null value, so the
         * destination finds both keys present even when the text is missing.
         */
        fun actionTabsToError(title: String?, message: String?): NavDirections =
            TabArgsDirections(
                R.id.action_tabs_to_error,
                Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                },
            )

        fun actionTabsToProgress(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_progress)

        fun actionTabsToBookingSummary(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_bookingSummary)

        /**
         * Like the card action, this delegates entirely to PairingInfoArgs, which receives both
         * the pairing info and the intent id.
         */
        fun actionTabsToPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String): NavDirections =
            PairingInfoArgs(pairingInfo, pairingIntentId)

        fun actionTabsToRetry(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_retry)

        fun actionTabsToConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_tabs_to_confirmation)
    }
}

/*
 * Wraps a card in a CardItem and, when run, passes it with a fixed id to
 * SnackbarHelper.navigateWithArgs on the coordinator's NavController. Nothing happens when no
 * controller is found.
 */
package app.navigation;

import androidx.navigation.NavController;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

import app.di.CardItem;
import helpers.SnackbarHelper;

public final class CardDetailsRunnable implements Runnable {
    public final DomainCard card;
    public final PairingCoordinatorImpl fragment;

    public CardDetailsRunnable(DomainCard domainCard, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.card = domainCard;
        this.fragment = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainCard domainCard = this.card;
        CardItem args = new CardItem(domainCard);
        NavController findNavController = this.fragment.findNavController();
        // findNavController can return null, and navigation is then skipped without any error.
        if (findNavController != null) {
            SnackbarHelper.navigateWithArgs(findNavController, 2131296917, args);
        }
    }
}

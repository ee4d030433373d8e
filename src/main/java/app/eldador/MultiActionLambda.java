/*
 * One Function1 type serving five unrelated callbacks, selected by actionId, each casting the
 * stored target to the type its action needs. Action 0 calls F on the target with
 * SetupIntentCancelSource; 1 confirms the pickup address when a resource carries a search result;
 * 2 writes a chosen address into the current favourite and posts it back; 3 wraps a sheet payload
 * in an action and calls r on the target with it; any other id returns whether a dropdown item is
 * enabled. A target whose type does not match actionId makes the cast throw ClassCastException.
 */
package app.eldador;

import app.addresssearch.AddressSearchResult;
import app.dropdown.DropdownController;
import app.dropdown.DropdownItem;
import kotlin.jvm.internal.Intrinsics;
import app.resource.Resource;
import kotlin.Result;
import kotlin.Unit;
import app.sheetresult.SheetResult;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;
import com.stripe.android.networking.PaymentAnalyticsEvent;

import favourites.BaseFavouritesViewModel;
import favourites.address.BaseFavouriteAddressFragment;

import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function1 {
    public final int actionId;
    public final Object target;

    /**
     * The constructor takes the target first and the actionId second, the reverse of the field
     * order.
     */
    public MultiActionLambda(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (actionId) {
            case 0: {
                Result unit = (Result) o;
                PaymentAnalyticsEvent event = PaymentAnalyticsEvent.SetupIntentCancelSource;
                ((com.stripe.android.networking.a_2) target).F(event);
                return Unit.INSTANCE;
            }
            case 1: {
                AddressSearchResult item = (AddressSearchResult) ((Resource) o).getContent();
                // A resource with null content is ignored; only a present search result leads to
                // the confirmation call.
                if (item != null) {
                    ((SearchPrebookingConfirmationPickupAddressFragment) target).getViewModel().onPickupAddressConfirmed();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DomainAddress address = (DomainAddress) o;
                BaseFavouritesViewModel viewModel = ((BaseFavouriteAddressFragment) target).createBinding();
                // Fails on a null address before the favourite is read or changed.
                Intrinsics.checkNotNull(address);
                androidx.lifecycle.Q_2<DomainFavourite> favouriteLiveData = viewModel.favourites;
                DomainFavourite value = favouriteLiveData.getValue();
                // When no favourite is held the value stays null, and that null is still posted
                // back below.
                if (value != null) {
                    value.setAddress(address);
                }
                favouriteLiveData.postValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                SheetResult.Change.Payload result = (SheetResult.Change.Payload) o;
                com.stripe.android.selmenix.d_2.d_3 action = new com.stripe.android.selmenix.d_2.d_3(result);
                ((com.stripe.android.selmenix.h_2) target).r(action);
                return Unit.INSTANCE;
            }
            default: {
                DropdownItem item = (DropdownItem) o;
                Intrinsics.checkNotNullParameter(item, "it");
                boolean result;
                if (!item.isEnabled()) {
                    if (!item.isEnabled()) {
                        ((DropdownController) target).getClass();
                    }
                    result = false;
                } else {
                    result = true;
                }
                // The result equals the item's enabled state: an enabled item gives true, a
                // disabled one false.
                return result;
            }
        }
    }
}

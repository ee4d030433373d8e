/*
 * Reloads the pickup address view model when the observed Resource yields an AddressSearchResult.
 * The result itself is not used, and null content leaves the view model untouched.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import common.Resource;
import kotlin.Unit;
import search.AddressSearchResult;

import kotlin.jvm.functions.Function1;

public final class PickupRefreshHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupRefreshHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((AddressSearchResult) ((Resource) obj).getContentIfNotHandled() != null) {
            fragment.getViewModel().reload();
        }
        return Unit.INSTANCE;
    }
}

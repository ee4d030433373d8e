/*
 * Kotlin one-argument callback that, given a Resource, calls onStopped on the fragment's view
 * model when the Resource carries content.
 */
package addresssearch;

import search.AddressSearchResult;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

import common.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DestinationResultObserver implements Function1 {
    public final SearchDeliveryDestinationAddressFragment fragment;

    public DestinationResultObserver(SearchDeliveryDestinationAddressFragment searchDeliveryDestinationAddressFragment) {
        this.fragment = searchDeliveryDestinationAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // A Resource with null content is ignored, and any non-null AddressSearchResult triggers
        // the stop; input that is not a Resource throws ClassCastException.
        if (((AddressSearchResult) resource.getContent()) != null) {
            this.fragment.getViewModel().onStopped();
        }
        return Unit.INSTANCE;
    }
}

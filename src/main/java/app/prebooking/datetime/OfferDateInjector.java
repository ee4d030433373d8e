/*
 * Injection contract that HiltFragmentBase casts its generated component to when first attached.
 */
package app.prebooking.datetime;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment;

public interface OfferDateInjector {
    void injectOfferDateBottomSheet(OfferDateBottomSheetFragment offerDateBottomSheetFragment);
}

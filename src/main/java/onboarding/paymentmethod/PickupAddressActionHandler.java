/*
 * Single-argument callback with two behaviours chosen by variant. Variant 0 passes a Boolean to
 * the onboarding view model's setLoading. Any other value treats the target as a pickup address
 * fragment and logs a pickup analytics event for each Resource it receives.
 */
package onboarding.paymentmethod;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import app.booking.callback.PickupViewModel;

import common.Resource;

import analytics.pickup.PickupAnalyticsEvents;

import app.dialog2.BaseAndroidViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PickupAddressActionHandler implements Function1 {
    public final int variant;
    public final Object target;

    public PickupAddressActionHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ((OnboardingPaymentMethodViewModel) this.target).setLoading(zBooleanValue);
                return Unit.INSTANCE;
            default:
                // The value and state of the Resource do not change what is logged, so every
                // delivery logs the same event.
                Resource it = (Resource) obj;
                // The target must be the fragment, and its view model must be a
                // PickupAddressViewModel. Tracking runs against that view model's nested pickup
                // view model and its logger.
                PickupViewModel pickupViewModel = ((PickupAddressViewModel) ((PickupAddressFragment) this.target).getViewModel()).pickupViewModel;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(pickupViewModel, pickupViewModel.analyticsLogger, PickupAnalyticsEvents.EVENT);
                return Unit.INSTANCE;
        }
    }
}

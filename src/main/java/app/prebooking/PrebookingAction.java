/*
 * Packs several unrelated zero-argument callbacks into one class, choosing the behaviour by kind.
 * The target must have the type that kind expects, or invoke throws ClassCastException.
 */
package app.prebooking;

import analytics.AnalyticsEvents;

import app.dialog2.BaseAndroidViewModelKt;
import app.offerscreen.OfferViewModel;

import kotlin.Unit;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class PrebookingAction implements Function0 {

    /**
     * 0 dismisses the prebooking fragment's view model, 1 calls a Function1 with false, 2 tracks
     * an offer-closed event and runs the offer close callback, and any other value sets a
     * MutableState to false.
     */
    public final int kind;
    public final Object target;

    public PrebookingAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PrebookingConfirmationFragment) this.target).getViewModel2().onDismiss();
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                // The analytics call is made before closeCallback runs.
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(offerViewModel, offerViewModel.analyticsTracker, AnalyticsEvents.OFFER_CLOSED);
                offerViewModel.closeCallback.invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

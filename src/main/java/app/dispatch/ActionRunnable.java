/*
 * Bundles six no-argument callbacks into one Function0 class. The constructor stores an owner
 * object and an integer kind, and invoke switches on kind to cast the owner to the type that case
 * expects and act on it. Kind 0 answers whether a ride-tracking view model's current state is in
 * an active mode, kind 3 hands back a fragment's view-model factory, and the other cases fire an
 * action and return Unit. A kind paired with the wrong owner type fails with ClassCastException
 * when invoked, not when constructed.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

import app.di.ViewModelFactory;

import dialogs.DialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import modes.Mode;

import offerdialogs.OfferDialog;

import app.offerscreen.OfferViewModel;

import paymentlist.PaymentMethodListSharedViewModel;

import app.prebooking.PrebookingConfirmationViewModel;

import ridestate.RideState;

import screens.ScreenEvent;
import screens.ScreenInteractor;

import tracking.RideTrackingViewModel;

public final class ActionRunnable implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 4 falls to the default branch, which
     * treats the owner as a one-argument function.
     */
    public final int kind;
    public final Object owner;

    public ActionRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RideState value = (RideState) ((RideTrackingViewModel) owner).stateFlow.getValue();
                // A null state, or a state whose mode is not a Mode.Active, yields false rather
                // than throwing.
                return Boolean.valueOf((value != null ? value.mode : null) instanceof Mode.Active);
            }
            case 1:
                ((PrebookingConfirmationViewModel) owner).handleAction();
                return Unit.INSTANCE;
            case 2:
                ScreenEvent.Close event = ScreenEvent.Close.INSTANCE;
                ((ScreenInteractor) owner).onEvent(event);
                return Unit.INSTANCE;
            case 3:
                ViewModelFactory<PaymentMethodListSharedViewModel> viewModelFactory = ((PairingFinalizationPaymentMethodListBottomSheetFragment) owner).creditCardActionsViewModelFactory;
                // A null field means it was never set; Kotlin's lateinit rule throws
                // UninitializedPropertyAccessException naming the property, so callers never
                // receive null.
                if (viewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("creditCardActionsViewModelFactory");
                    throw null;
                }
                return viewModelFactory;
            case 4:
                OfferViewModel viewModel = (OfferViewModel) owner;
                DialogHolder.show(viewModel, viewModel.dialogEvents, OfferDialog.DEFAULT);
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 4 lands here and passes the fixed singleton c_2.a to the
                // owner, which must be a Function1.
                com.stripe.android.selmenix.d_2.c_2 event2 = com.stripe.android.selmenix.d_2.c_2.a;
                ((Function1) owner).invoke(event2);
                return Unit.INSTANCE;
        }
    }
}

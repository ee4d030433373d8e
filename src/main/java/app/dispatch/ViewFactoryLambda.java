/*
 * A kind-indexed Function0 with five cases. Kind 0 checks whether the ride state's payment method
 * is a d_2 instance, kinds 1 and 2 set flags on view models, and kind 3 sends Primary to a removal
 * interactor. The default inflates the loading sheet's layout into a PreloaderBinding. It
 * parallels ActivityActionLambda, whose kind 1 turns live-location sharing off instead of on.
 */
package app.dispatch;

import android.view.View;
import android.widget.FrameLayout;

import bindings.PreloaderBinding;

import bindingutils.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.functions.Function0;

import groups.GroupSelectionViewModel;

import kotlin.Unit;

import onboarding.paymentmethod.OnboardingPaymentMethodViewModel;

import ridestate.RideState;

import screens.RemovalInteractor;
import screens.RemovalScreen;

import sheets.LoadingSheet;

import tracking.RideTrackingViewModel;

public final class ViewFactoryLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ViewFactoryLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RideState value = (RideState) ((RideTrackingViewModel) owner).stateFlow.getValue();
                // A null ride state gives false, since instanceof on null is false.
                return Boolean.valueOf((value != null ? value.paymentMethod : null) instanceof com.stripe.android.model.d_2);
            }
            case 1:
                ((GroupSelectionViewModel) owner).setLiveLocationSharing(true);
                return Unit.INSTANCE;
            case 2:
                ((OnboardingPaymentMethodViewModel) owner).setLoading(false);
                return Unit.INSTANCE;
            case 3:
                RemovalScreen.Action.Primary event = RemovalScreen.Action.Primary.INSTANCE;
                ((RemovalInteractor) owner).onAction(event);
                return Unit.INSTANCE;
            default:
                // Inflated with no parent; the root must be a FrameLayout for the cast on return
                // to succeed.
                View inflate = ((LoadingSheet.Dialog) owner).getLayoutInflater().inflate(2131493030, null, false);
                CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131297033);
                // The progress indicator is required; when the layout lacks it, the exception
                // names the missing ID's resource so the failure can be traced to the layout.
                if (indicator == null) {
                    String resourceName = inflate.getResources().getResourceName(2131297033);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new PreloaderBinding((FrameLayout) inflate, indicator);
        }
    }
}

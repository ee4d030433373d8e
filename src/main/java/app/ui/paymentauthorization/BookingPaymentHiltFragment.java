/*
 * Gives the booking payment authorization fragment its Hilt wiring: a lazily built component
 * manager, a context wrapper tied to this fragment, injection on attach, and a view model factory
 * and layout inflater that go through the wrapper. On attach the wrapper is built first and
 * injection follows once, so members are ready before later lifecycle steps run.
 */
package app.ui.paymentauthorization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BookingPaymentHiltFragment<T extends PaymentAuthorizationViewModel> extends PaymentAuthorizationFragment<T> implements GeneratedComponentManager {
    /**
     * Created at most once through double-checked locking in generatedComponent; volatile so other
     * threads see the finished object.
     */
    public volatile FragmentComponentManager car;
    public final Object carServicePointSplit;
    public android.content.ContextWrapper generatedComponent;
    /**
     * Guards injection so that whichever onAttach overload runs first injects and the other one
     * does not inject again.
     */
    public boolean injected;
    public boolean getContextFixDisabled;

    public BookingPaymentHiltFragment(final Class<T> clazz) {
        super(clazz);
        this.carServicePointSplit = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.car == null) {
            synchronized (this.carServicePointSplit) {
                if (this.car == null) {
                    this.car = new FragmentComponentManager(this);
                }
            }
        }
        return this.car.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached the wrapper is hidden unless the context fix is disabled, in which case
        // the wrapper built earlier is still returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        this.$jobs();
        return (Context)this.generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void $jobs() {
        // Builds the wrapper only once and reads the fix flag from the same base context at that
        // time.
        if (this.generatedComponent == null) {
            final Context context = super.getContext();
            final android.content.ContextWrapper generatedComponent = FragmentComponentManager.createContextWrapper(context, this);
            this.generatedComponent = generatedComponent;
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.$jobs();
        if (!this.injected) {
            // The cast requires the concrete subclass to be BookingPaymentAuthorizationFragment;
            // any other subclass fails here with ClassCastException.
            this.injected = true;
            ((BookingPaymentInjector)this.generatedComponent()).injectBookingFragment((BookingPaymentAuthorizationFragment)(Object)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper generatedComponent = this.generatedComponent;
        // A wrapper left from an earlier attach must belong to the same activity, so reusing the
        // fragment with another activity fails this check.
        Preconditions.checkState(generatedComponent == null || FragmentComponentManager.findActivity(generatedComponent) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.$jobs();
        if (!this.injected) {
            this.injected = true;
            ((BookingPaymentInjector)this.generatedComponent()).injectBookingFragment((BookingPaymentAuthorizationFragment)(Object)this);
        }
    }
}

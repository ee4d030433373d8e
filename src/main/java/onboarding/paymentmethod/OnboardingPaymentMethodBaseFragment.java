/*
 * Hilt base for the onboarding payment-method screen fragment. It wraps the base context in a Hilt
 * wrapper, creates the component manager on first use, and injects the concrete fragment once on
 * attach. Both onAttach overloads share the injected flag, so the first to run injects and the
 * other returns early. Context, layout inflater and view-model factory lookups all go through Hilt
 * so that dependencies come from this fragment's component. Reattaching to a different activity
 * fails the check in the activity overload.
 */
package onboarding.paymentmethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseScreenFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OnboardingPaymentMethodBaseFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so that a manager created under the lock is seen fully built by other threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager is set, and the
        // inner test stops a second manager from being created when two threads race.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Shared by both onAttach overloads so that injection happens at most once per instance.
     */
    public boolean injected = false;
    /**
     * Field initializers run in the constructor, so the lock exists before generatedComponent can
     * be called, even though it is declared below that method.
     */
    public final Object componentLock = new Object();

    public OnboardingPaymentMethodBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Created once from the first base context and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public final void initContextWrapper() {
        // Later calls keep the first wrapper, so it stays tied to the first attached context.
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionRequested = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When true, getContext still returns the wrapper after the base context is gone.
     */
    public boolean injectionRequested;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null once detached, unless the flag set at wrapper creation allows the existing
        // wrapper to be returned.
        if (super.getContext() != null || injectionRequested) {
            initContextWrapper();
            return componentManager;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models created for this fragment receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (injected) {
            return;
        }

        // Set before injecting, so the other onAttach overload sees it and skips.
        injected = true;
        OnboardingPaymentMethodInjector onboardingPaymentMethodInjector = (OnboardingPaymentMethodInjector) generatedComponent();
        // The cast requires the concrete subclass to be OnboardingPaymentMethodFragment, and any
        // other subclass throws here.
        onboardingPaymentMethodInjector.injectFragment((OnboardingPaymentMethodFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt-wrapped context so that views inflated through it can
        // be injected.
        return inflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // A first attach passes because the wrapper is still null. A later attach to another
        // activity throws an IllegalStateException with this message.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }

        this.injected = true;
        ((OnboardingPaymentMethodInjector) generatedComponent()).injectFragment((OnboardingPaymentMethodFragment) this);
    }
}

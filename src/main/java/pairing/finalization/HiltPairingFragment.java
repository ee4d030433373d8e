/*
 * Base fragment that connects a PairingFinalizationFragment to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context in a Hilt wrapper, and injects the
 * fragment when it attaches. Both onAttach overloads call inject() first. Then, guarded by the
 * injected flag, they cast the generated component to PairingFinalizationInjector and call
 * onInjectFragment once. View models come from a factory that Hilt wraps around the default one.
 */
package pairing.finalization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;

public abstract class HiltPairingFragment<T extends BaseViewModel> extends BookingViewModelFragment<T> implements GeneratedComponentManager {
    public ContextWrapper hiltComponentManager;

    public boolean hiltInjected;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first injection, so a later call to either onAttach overload does not inject
     * again.
     */
    public boolean injected = false;

    public HiltPairingFragment(Class<T> tClass) {
        super(tClass);
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and taking the lock.
        if (componentManager == null) {
            Object obj = componentManagerLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the fragment has no host context and the FragmentGetContextFix
        // flag is false. Otherwise it returns the Hilt wrapper, creating it first if needed.
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        inject();
        return hiltComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The wrapper and the flag are both set only on the first call, so a later host context
        // does not replace the wrapper; onAttach(Activity) checks that case.
        if (hiltComponentManager == null) {
            hiltComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ((PairingFinalizationInjector)generatedComponent()).onInjectFragment((PairingFinalizationFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper lets views inflated by this fragment
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltComponentManager;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((PairingFinalizationInjector)generatedComponent()).onInjectFragment((PairingFinalizationFragment) this);
        }
    }
}

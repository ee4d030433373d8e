/*
 * Hilt injection for the prebooking confirmation fragment. getContext and the layout inflater hand
 * out Hilt context wrappers, onAttach creates the wrapper and injects exactly once, and
 * generatedComponent lazily builds the component manager under a lock. Injection casts the
 * generated component to PrebookingConfirmationInjector and this to
 * PrebookingConfirmationFragment, so the concrete subclass must be that fragment.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context for Hilt, lazily creates its component manager and injects
 * the {@link PrebookingConfirmationFragment} on first attach.
 */
public abstract class HiltFragmentBase<T extends BaseViewModel> extends BookingViewModelFragment<T> implements GeneratedComponentManager {
    /**
     * Hilt wrapper around the base context. It is created once by initComponentManager and
     * returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Read from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    public boolean componentManagerInitialized;
    /**
     * Makes sure inject runs only once when both onAttach overloads are called during a single
     * attach.
     */
    public boolean injected;
    // Guards the lazy creation of generatedComponentManager.
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked locking in generatedComponent never exposes a partly
     * built manager to another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix flag allows the existing wrapper to be
        // returned.
        if (super.getContext() == null && !componentManagerInitialized) {
            return null;
        }

        initComponentManager();

        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the view model factory, with the superclass factory passed as the
        // fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read right after the wrapper is created; it decides whether getContext may outlive
            // the base context.
            componentManagerInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return {@code LayoutInflater} with the {@code ContextWrapper} injected as the
     * {@code Context} to be used elsewhere.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fresh Hilt wrapper, so views inflated for this fragment get
        // the Hilt context.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentManager;
        // Once a wrapper exists, attaching to a different activity is rejected, because the
        // wrapper is bound to the first activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentManager();
        // The flag is checked and set before inject runs, so whichever overload comes first
        // performs the injection and the other skips it.
        if (!injected) {
            injected = true;
            ((PrebookingConfirmationInjector) generatedComponent()).inject((PrebookingConfirmationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((PrebookingConfirmationInjector) generatedComponent()).inject((PrebookingConfirmationFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read avoids taking the lock once the manager
        // exists, and the second read inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}

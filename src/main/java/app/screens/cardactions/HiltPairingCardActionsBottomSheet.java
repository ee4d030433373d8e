/*
 * Hilt base for the pairing card actions bottom sheet, wiring dependency injection into the
 * fragment lifecycle. Attaching builds a context wrapper once, lazily creates the fragment
 * component manager and injects the concrete fragment through PairingCardActionsInjector at most
 * once. After that, getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, and view
 * model creation goes through Hilt's factory. Subclasses must be
 * PairingCreditCardActionsBottomSheetFragment, because injection casts this to that type.
 */
package app.screens.cardactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public abstract class HiltPairingCardActionsBottomSheet<T extends SectionsViewModel> extends AbstractBottomSheetFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper contextWrapper;

    /**
     * Read from Hilt's get-context-fix flag when the wrapper is first made. When true, getContext
     * keeps returning the wrapper even after the fragment has lost its base context.
     */
    public boolean returnWrapperWhenDetached;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so that both onAttach overloads, or repeated attaches, inject fields only
     * once per instance.
     */
    public boolean injected = false;

    public HiltPairingCardActionsBottomSheet(Class<T> cls) {
        super(cls);
    }

    public final void initContextWrapper() {
        // The wrapper is built once from the context current at the first call. Later calls,
        // including after reattachment, reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.returnWrapperWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models requested by this fragment are created
        // through Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag off returns null, as a plain fragment would, instead
        // of the kept wrapper.
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        // Rejects attaching to an activity other than the one the existing wrapper belongs to. The
        // first attach always passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(currentWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PairingCardActionsInjector) generatedComponent()).inject((PairingCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PairingCardActionsInjector) generatedComponent()).inject((PairingCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so that views inflated by this fragment
        // can reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

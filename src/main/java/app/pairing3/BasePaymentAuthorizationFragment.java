/*
 * Hilt base fragment that lazily creates a FragmentComponentManager and wraps the fragment context
 * so the component is reachable from it. It injects the concrete pairing fragment once when
 * attached. Both onAttach overloads build the context wrapper first and then inject. The injected
 * flag keeps injection to a single run even if both overloads fire. The wrapper is created once
 * and reused for the fragment's lifetime.
 */
package app.pairing3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.paymentauthorization.PaymentAuthorizationFragment;
import app.ui.paymentauthorization.PaymentAuthorizationViewModel;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

public abstract class BasePaymentAuthorizationFragment<T extends PaymentAuthorizationViewModel> extends PaymentAuthorizationFragment<T> implements GeneratedComponentManager {

  public BasePaymentAuthorizationFragment(Class<T> clazz) {
    super(clazz);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so concurrent callers create exactly one
    // component manager.
    if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment this returns null, unless the wrapper was built while the get-context fix
    // was disabled. In that case the stored wrapper keeps being returned.
    if (super.getContext() == null && !wrapperFromSuper) {
        return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the inherited default, so view models obtained
        // without an explicit factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
            final Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Records whether the get-context fix is disabled for the base context, which decides
            // whether getContext may return the wrapper once super's context is gone.
            wrapperFromSuper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The cast to PairingPaymentAuthorizationFragment makes injection fail with ClassCastException
    // for any other subclass.
    if (!injected) {
        injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((PairingPaymentAuthorizationFragment) this);
      }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater, so they can reach the fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentWrapper = this.contextWrapper;
    // Re-attachment is allowed only to the activity the existing wrapper was built for. A
    // different activity fails the state check, because a retained Hilt fragment would keep a
    // stale context.
    final boolean sameActivity = currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected ) {
        injected  = true;
        ((FragmentInjector) generatedComponent()).injectFragment((PairingPaymentAuthorizationFragment) this);
      }
  }
  public volatile FragmentComponentManager generatedComponent;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;


  public boolean injected = false;

  public boolean wrapperFromSuper;
}

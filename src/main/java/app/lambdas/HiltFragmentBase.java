/*
 * A base fragment that wires Hilt injection into the booking view model fragment. It builds its
 * component lazily and wraps the host context so views and view models resolve through Hilt. It
 * injects once on attach. Both onAttach overloads share the same wrapper and injected flag, so
 * whichever runs first does the work. Injection casts this to DriverDetailsFragment, so the
 * instance must be one.
 */
package app.lambdas;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BookingViewModelFragment<T>
  implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created lazily by generatedComponent; the field is volatile so the double-checked lock there
   * publishes a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Holds FragmentGetContextFix's disabled flag; while it is true, getContext returns the wrapper
   * even when the fragment has no context yet.
   */
  public boolean contextReady;

  public boolean injected = false;

  public android.content.ContextWrapper contextWrapper;
  public HiltFragmentBase(Class<T> clazz) {
    super(clazz);
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock means that at most one component manager is created
    // even when several threads ask at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment has no context and the flag is false; otherwise it
    // builds the wrapper on demand and returns it.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // The wrapper is built only once, and later calls keep the first wrapper and the flag computed
    // with it.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The shared injected flag makes injection happen only once per instance, whichever onAttach
    // overload runs.
    if (!injected) {
      injected = true;
      ((DriverDetailsInjector) generatedComponent()).inject((DriverDetailsFragment) (Object) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment, so views created through this
    // inflater reach the fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the same activity; reattaching to a different activity
    // fails this state check.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DriverDetailsInjector) generatedComponent()).inject((DriverDetailsFragment) (Object) this);
    }
  }
}

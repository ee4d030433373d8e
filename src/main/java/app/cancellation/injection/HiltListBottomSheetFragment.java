package app.cancellation.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cancellationreason.BaseCancellationReasonDialog;
import app.cancellationreason.CancellationReasonListViewModel;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment;

import hiltfix.ContextGetContextFix;
import hiltinternal.GeneratedComponentManager;
import hiltinternal.HiltPreconditions;
import hiltlifecycle.ViewModelFactoryHelper;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

public abstract class HiltListBottomSheetFragment<T extends CancellationReasonListViewModel> extends BaseCancellationReasonDialog<T> implements GeneratedComponentManager {
  public volatile ComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

  public HiltContextWrapper componentManager;

  public HiltListBottomSheetFragment(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ComponentManager(this);
        }
      }
    }
    return generatedComponentManager.getGeneratedComponent();
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextGetContextFix.shouldDisableFix(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attachment there is no context, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.provideFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      ((ListBottomSheetInjector) this.generatedComponent()).injectListBottomSheet((AssigningDriverCancellationReasonListBottomSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = componentManager;
    HiltPreconditions.checkState(contextWrapper == null
        || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      ((ListBottomSheetInjector) this.generatedComponent()).injectListBottomSheet((AssigningDriverCancellationReasonListBottomSheetFragment) this);
    }
  }
}

package app.screens.cardactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public abstract class HiltOfferCardActionsBottomSheet<T extends SectionsViewModel> extends AbstractBottomSheetFragment<T> implements Rh.b_2 {

    public Oh.h_2 contextWrapper;

    public boolean returnWrapperWhenDetached;

    public volatile Oh.e_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltOfferCardActionsBottomSheet(Class<T> cls) {
        super(cls);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new Oh.h_2(super.getContext(), this);
            this.returnWrapperWhenDetached = Lh.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Nh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.returnWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object a() {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Oh.e_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Oh.h_2 currentWrapper = this.contextWrapper;
        Rh.c_2.a(currentWrapper == null || Oh.e_2.c(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((OfferCardActionsInjector) a()).inject((OfferCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((OfferCardActionsInjector) a()).inject((OfferCreditCardActionsBottomSheetFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new Oh.h_2(inflater, this));
    }
}

package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import app.di.ViewModelFactory;
import functions.Callback;
import kclass.KClassImpl;
import app.booking.callback.PickupViewModel;
import providers.ProviderBuilder;
import reflection.Reflection;
import runtime.Intrinsics;
import trips.TripViewModel;
import viewmodel.CreationExtras;
import viewmodel.ViewModelProviderHelper;

public final class DualViewModelSupplier implements Callback {
    public final int variant;
    public final ViewModelStore store;
    public final ViewModelFactory factory;

    public DualViewModelSupplier(ViewModelStore viewModelStore, ViewModelFactory factory, int i) {
        this.variant = i;
        this.store = viewModelStore;
        this.factory = factory;
    }

    @Override
    public final Object create() {
        switch (this.variant) {
            case 0:
                ViewModelStore viewModelStore = this.store;
                Intrinsics.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = this.factory;
                CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProviderHelper viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, defaultCreationExtras);
                KClassImpl modelClass = Reflection.getOrCreateKotlinClass(TripViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (TripViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            default:
                ViewModelStore viewModelStore2 = this.store;
                Intrinsics.checkNotNull(viewModelStore2);
                ViewModelFactory viewModelFactory2 = this.factory;
                CreationExtras.Empty defaultCreationExtras2 = CreationExtras.Empty.INSTANCE;
                ViewModelProviderHelper viewModelProviderHelper2 = ProviderBuilder.build(defaultCreationExtras2, "defaultCreationExtras", viewModelStore2, viewModelFactory2, defaultCreationExtras2);
                KClassImpl modelClass2 = Reflection.getOrCreateKotlinClass(PickupViewModel.class);
                String qualifiedName2 = modelClass2.getQualifiedName();
                if (qualifiedName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PickupViewModel) viewModelProviderHelper2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), modelClass2);
        }
    }
}

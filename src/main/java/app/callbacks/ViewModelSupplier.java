package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import app.di.ViewModelFactory;
import functions.Callback;
import kclass.KClassImpl;
import app.offerscreen.OfferViewModel;
import providers.ProviderBuilder;
import reflection.Reflection;
import runtime.Intrinsics;
import viewmodel.CreationExtras;
import viewmodel.ViewModelProviderHelper;

public final class ViewModelSupplier implements Callback {
    public final ViewModelStore store;
    public final ViewModelFactory factory;

    public ViewModelSupplier(ViewModelStore viewModelStore, ViewModelFactory factory) {
        this.store = viewModelStore;
        this.factory = factory;
    }

    @Override
    public final Object create() {
        ViewModelStore viewModelStore = this.store;
        Intrinsics.checkNotNull(viewModelStore);
        ViewModelFactory viewModelFactory = this.factory;
        CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
        ViewModelProviderHelper viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, defaultCreationExtras);
        KClassImpl modelClass = Reflection.getOrCreateKotlinClass(OfferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }
}

package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import descriptors.ElementBuilder;
import descriptors.EnumElementBuilder;
import descriptors.EnumSetHolder;
import app.di.ViewModelFactory;
import functions.Callback;
import kclass.KClassImpl;
import app.offerscreen.OfferViewModel;
import providers.ProviderBuilder;
import reflection.Reflection;
import runtime.Intrinsics;
import viewmodel.CreationExtras;
import viewmodel.ViewModelProviderHelper;

public final class VmOrEnumSupplier implements Callback {
    public final int variant;
    public final Object target;
    public final Object argument;

    public VmOrEnumSupplier(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object create() {
        switch (this.variant) {
            case 0:
                ViewModelStore store = (ViewModelStore) this.target;
                Intrinsics.checkNotNull(store);
                ViewModelFactory factory = (ViewModelFactory) this.argument;
                CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProviderHelper viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", store, factory, defaultCreationExtras);
                KClassImpl modelClass = Reflection.getOrCreateKotlinClass(OfferViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            default:
                // Falls back to a fresh builder listing every enum constant when none is set
                EnumSetHolder enumSetHolder = (EnumSetHolder) this.target;
                ElementBuilder builder = enumSetHolder.builder;
                if (builder == null) {
                    Enum[] values = enumSetHolder.values;
                    builder = new EnumElementBuilder((String) this.argument, values.length);
                    for (Enum value : values) {
                        builder.add(value.name(), false);
                    }
                }
                return builder;
        }
    }
}

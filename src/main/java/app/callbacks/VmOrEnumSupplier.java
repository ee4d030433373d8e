/*
 * A no-argument function with two jobs, picked by an integer variant. Variant 0 fetches the offer
 * view model from a ViewModelStore through a factory. Any other value returns an element builder
 * for an enum set holder. The two untyped fields are read as store and factory for variant 0, and
 * as holder and name string otherwise, so a mismatched pairing throws ClassCastException in
 * invoke().
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import descriptors.ElementBuilder;
import descriptors.EnumElementBuilder;
import descriptors.EnumSetHolder;
import app.di.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.offerscreen.OfferViewModel;
import providers.ProviderBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class VmOrEnumSupplier implements Function0 {
    /**
     * Only 0 selects the view model lookup; every other value takes the builder branch.
     */
    public final int variant;
    public final Object target;
    public final Object argument;

    public VmOrEnumSupplier(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ViewModelStore store = (ViewModelStore) this.target;
                // A null store throws NullPointerException here.
                Intrinsics.checkNotNull(store);
                ViewModelFactory factory = (ViewModelFactory) this.argument;
                CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProvider viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", store, factory, defaultCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(OfferViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Keyed on the default prefix plus the qualified class name, so repeated calls
                // against one store return the same offer view model.
                return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            default:
                // Falls back to a fresh builder listing every enum constant when none is set
                EnumSetHolder enumSetHolder = (EnumSetHolder) this.target;
                ElementBuilder builder = enumSetHolder.builder;
                // A builder already set on the holder is returned unchanged. The fallback builder
                // is not written back, so each call while the field stays null builds a new one.
                if (builder == null) {
                    Enum[] values = enumSetHolder.values;
                    // Sized to the constant count. For three constants, the builder is created
                    // with 3 and gets the three names in array order, each added with false.
                    builder = new EnumElementBuilder((String) this.argument, values.length);
                    for (Enum value : values) {
                        builder.add(value.name(), false);
                    }
                }
                return builder;
        }
    }
}

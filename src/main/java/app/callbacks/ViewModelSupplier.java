/*
 * A no-argument function that returns the offer view model held in, or created for, a given
 * ViewModelStore using the given factory. It builds the provider with ViewModelProvider.create and
 * empty creation extras. It then looks up the model under the default key formed from the class's
 * qualified name, so calls against the same store share one instance.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import app.di.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.offerscreen.OfferViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelSupplier implements Function0 {
    /**
     * May be null at construction; invoke() then fails with NullPointerException.
     */
    public final ViewModelStore store;
    public final ViewModelFactory factory;

    public ViewModelSupplier(ViewModelStore viewModelStore, ViewModelFactory factory) {
        this.store = viewModelStore;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.store;
        Intrinsics.checkNotNull(viewModelStore);
        ViewModelFactory viewModelFactory = this.factory;
        CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
        // The empty extras give the factory no creation arguments beyond those it holds itself.
        ViewModelProvider viewModelProviderHelper = ViewModelProvider.create(viewModelStore, viewModelFactory, defaultCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(OfferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Only a class with a qualified name can form the key; local and anonymous classes are
        // rejected with IllegalArgumentException.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }
}

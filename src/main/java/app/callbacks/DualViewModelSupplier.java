/*
 * A no-argument function that fetches one of two view models from a given ViewModelStore using a
 * given factory. The variant chosen at construction decides the type: 0 yields the trip view model
 * and any other value yields the pickup view model. Lookups use the same default key scheme as
 * ViewModelProvider.get(Class), so repeated calls against one store return the instance already
 * held there instead of creating a second one.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import app.di.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.booking.callback.PickupViewModel;
import providers.ProviderBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import trips.TripViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class DualViewModelSupplier implements Function0 {
    /**
     * Only 0 is special; every other value falls into the pickup branch.
     */
    public final int variant;
    /**
     * May be null at construction; a null store fails only when invoke() runs.
     */
    public final ViewModelStore store;
    public final ViewModelFactory factory;

    public DualViewModelSupplier(ViewModelStore viewModelStore, ViewModelFactory factory, int i) {
        this.variant = i;
        this.store = viewModelStore;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ViewModelStore viewModelStore = this.store;
                // Throws NullPointerException if the supplier was built with a null store.
                Intrinsics.checkNotNull(viewModelStore);
                ViewModelFactory viewModelFactory = this.factory;
                CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
                // ProviderBuilder.build takes the store, the factory and the empty creation
                // extras, and returns the provider used for the keyed lookup below.
                ViewModelProvider viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, defaultCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(TripViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // getQualifiedName() returns null for local and anonymous classes, which have no
                // stable name to build a key from, so they are rejected with
                // IllegalArgumentException.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // For a top-level class trips.TripViewModel, the key is
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:trips.TripViewModel".
                return (TripViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            default:
                ViewModelStore viewModelStore2 = this.store;
                Intrinsics.checkNotNull(viewModelStore2);
                ViewModelFactory viewModelFactory2 = this.factory;
                CreationExtras.Empty defaultCreationExtras2 = CreationExtras.Empty.INSTANCE;
                ViewModelProvider viewModelProviderHelper2 = ProviderBuilder.build(defaultCreationExtras2, "defaultCreationExtras", viewModelStore2, viewModelFactory2, defaultCreationExtras2);
                // Same steps as case 0, but keyed and typed on the pickup view model.
                KClass modelClass2 = Reflection.getOrCreateKotlinClass(PickupViewModel.class);
                String qualifiedName2 = modelClass2.getQualifiedName();
                if (qualifiedName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PickupViewModel) viewModelProviderHelper2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), modelClass2);
        }
    }
}

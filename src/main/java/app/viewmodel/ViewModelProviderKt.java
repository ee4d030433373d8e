/*
 * Composable helper that gets or creates a view model from an owner's store. It picks a factory
 * and extras, builds a ViewModelProvider over the owner's ViewModelStore, and looks the model up
 * by key, so repeated calls with the same owner and key return the stored instance. The work is
 * bracketed by a replaceable composition group.
 */
package app.viewmodel;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;

public final class ViewModelProviderKt {
    public static final ViewModel createViewModel(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        ViewModelProvider provider;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        composer.startReplaceableGroup(1673618944);
        Intrinsics.checkNotNullParameter(extras, "extras");
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        // Factory priority: an explicit factory with the given extras first, then the owner's
        // default factory with the given extras, then the library default factory.
        if (factory != null) {
            ViewModelStore viewModelStore = owner.getViewModelStore();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            provider = new ViewModelProvider(viewModelStore, factory, extras);
        } else if (hasDefaults) {
            ViewModelStore viewModelStore2 = owner.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullParameter(viewModelStore2, "store");
            Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
            provider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory, extras);
        } else {
            // In this branch hasDefaults is false, so both choices fall to the library default
            // factory and empty extras, and the extras argument is not used.
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : DefaultViewModelProviderFactory.INSTANCE;
            CreationExtras defaultViewModelCreationExtras = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory2, "factory");
            Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "extras");
            provider = new ViewModelProvider(owner.getViewModelStore(), defaultViewModelProviderFactory2, defaultViewModelCreationExtras);
        }
        ViewModel viewModel;
        if (key != null) {
            viewModel = provider.get(key, modelClass);
        } else {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // With no key, the default prefix plus the qualified name is used. For example,
            // a.b.MapViewModel gives
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.MapViewModel", the same key
            // ViewModelProvider.get(Class) uses. Local and anonymous classes have no qualified
            // name, hence the exception above.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        }
        composer.endReplaceableGroup();
        return viewModel;
    }
}

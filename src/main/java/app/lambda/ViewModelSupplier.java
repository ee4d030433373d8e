/*
 * Function0 with two uses picked by kind. Kind 0 applies the function held in owner to the current
 * value of the StateFlow held in extras. Other kinds look up an OfferViewModel in the
 * ViewModelStoreOwner held in owner, using the ViewModelFactory held in extras.
 */
package app.lambda;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelFactory;
import app.offerscreen.OfferViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class ViewModelSupplier implements Function0
{
    public final int kind;
    public final Object owner;
    public final Object extras;
    
    public ViewModelSupplier(final int kind, final Object owner, final Object extras) {
        this.kind = kind;
        this.owner = owner;
        this.extras = extras;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final Object value = ((StateFlow)this.extras).getValue();
                return ((Function1)this.owner).invoke(value);
            }
            default: {
                // Resolves the view model from the owner's store under the default key.
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.owner;
                // A null owner fails here with a NullPointerException before any provider is
                // built.
                Intrinsics.checkNotNull((Object)viewModelStoreOwner);
                final ViewModelFactory factory = (ViewModelFactory)this.extras;
                final CreationExtras.Empty instance = CreationExtras.Empty.INSTANCE;
                // A new provider is built on each call. However, get returns the instance already
                // in the store under the key and asks the factory only when none exists, so
                // repeated calls share one view model.
                final androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStoreOwner.getViewModelStore(), factory, instance);
                final kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OfferViewModel.class);
                final String className = modelClass.getQualifiedName();
                // Only local or anonymous classes lack a qualified name. The resulting key matches
                // the one ViewModelProvider builds for a lookup by class, so such lookups of
                // OfferViewModel in this store reach the same instance.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (OfferViewModel)viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
            }
        }
    }
}

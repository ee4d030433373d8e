/*
 * A no-argument function whose behaviour is chosen by an integer variant. Variants 0 and 1 fetch
 * the offer or pickup view model from a ViewModelStore. Any other value applies an address-field
 * selection to a destination view model. The two untyped fields change meaning with the variant,
 * so a constructor call must pair them correctly, or the casts in invoke() throw
 * ClassCastException.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import com.belronex.core.presentation.AddressRequest;
import kotlin.Unit;
import app.address.DestinationViewModel;
import app.di.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.offerscreen.OfferViewModel;
import app.booking.callback.PickupViewModel;
import providers.ProviderBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelOrFeedbackSupplier implements Function0 {
    /**
     * 0 selects the offer view model lookup, 1 the pickup view model lookup, and any other value
     * the field selection.
     */
    public final int variant;
    /**
     * A ViewModelStore for variants 0 and 1, otherwise a DestinationViewModel.
     */
    public final Object target;
    /**
     * A ViewModelFactory for variants 0 and 1, otherwise the String used to build an
     * AddressRequest.
     */
    public final Object argument;

    public ViewModelOrFeedbackSupplier(int i, Object obj, Object obj2) {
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
                // The key is the default prefix plus the qualified class name, the same key
                // ViewModelProvider.get(Class) uses, so an offer view model already in the store
                // is returned instead of a new one.
                return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            case 1:
                ViewModelStore store2 = (ViewModelStore) this.target;
                Intrinsics.checkNotNull(store2);
                ViewModelFactory factory2 = (ViewModelFactory) this.argument;
                CreationExtras.Empty defaultCreationExtras2 = CreationExtras.Empty.INSTANCE;
                ViewModelProvider viewModelProviderHelper2 = ProviderBuilder.build(defaultCreationExtras2, "defaultCreationExtras", store2, factory2, defaultCreationExtras2);
                // Same lookup as variant 0, but for the pickup view model.
                KClass modelClass2 = Reflection.getOrCreateKotlinClass(PickupViewModel.class);
                String qualifiedName2 = modelClass2.getQualifiedName();
                if (qualifiedName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PickupViewModel) viewModelProviderHelper2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), modelClass2);
            default:
                // A new request is built from the string argument on every call.
                AddressRequest addressRequest = new AddressRequest((String) this.argument);
                DestinationViewModel destinationViewModel = (DestinationViewModel) this.target;
                // The selection is applied first and refreshStates() runs second. The branch
                // returns Unit, so callers get no result from it.
                destinationViewModel.selectFieldType(addressRequest);
                destinationViewModel.refreshStates();
                return Unit.INSTANCE;
        }
    }
}

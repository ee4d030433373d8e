/*
 * A no-argument function whose integer variant picks one of three jobs. Variant 0 fetches the
 * offer view model and variant 1 the prebooking confirmation view model, each from a
 * ViewModelStore. Any other value removes one suggestion from a destination view model. The
 * removal branch keeps three pieces of that view model in step: its items list of suggestion and
 * address pairs, the published suggestions state, and the addresses on the current destination.
 * Whether or not anything was removed, it then clears the selected field type, selects the next
 * one and updates the UI.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import com.belronex.core.domain.model.address.DomainAddress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import addressrequest.AddressRequest;
import kotlin.Pair;
import kotlin.Unit;
import booking.BookingDetails;
import kotlin.collections.CollectionsKt;
import app.address.DestinationViewModel;
import app.di.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import app.offerscreen.OfferViewModel;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import providers.ProviderBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import suggestions.SuggestionItem;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelOrRemoveAddressSupplier implements Function0 {
    /**
     * 0 selects the offer lookup, 1 the prebooking confirmation lookup, and any other value the
     * removal branch.
     */
    public final int variant;
    /**
     * A ViewModelStore for 0 and 1, otherwise a DestinationViewModel.
     */
    public final Object target;
    /**
     * A ViewModelFactory for 0 and 1, otherwise the AddressRequest to remove.
     */
    public final Object argument;

    public ViewModelOrRemoveAddressSupplier(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ViewModelStore store = (ViewModelStore) this.target;
                // Throws NullPointerException when the supplier was constructed with a null store.
                Intrinsics.checkNotNull(store);
                ViewModelFactory factory = (ViewModelFactory) this.argument;
                CreationExtras.Empty defaultCreationExtras = CreationExtras.Empty.INSTANCE;
                ViewModelProvider viewModelProviderHelper = ProviderBuilder.build(defaultCreationExtras, "defaultCreationExtras", store, factory, defaultCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(OfferViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Returns the offer view model already held in the store under the default key, or
                // one the factory creates.
                return (OfferViewModel) viewModelProviderHelper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            case 1:
                ViewModelStore store2 = (ViewModelStore) this.target;
                Intrinsics.checkNotNull(store2);
                ViewModelFactory factory2 = (ViewModelFactory) this.argument;
                CreationExtras.Empty defaultCreationExtras2 = CreationExtras.Empty.INSTANCE;
                ViewModelProvider viewModelProviderHelper2 = ProviderBuilder.build(defaultCreationExtras2, "defaultCreationExtras", store2, factory2, defaultCreationExtras2);
                // Same lookup as variant 0, keyed and typed on the prebooking confirmation view
                // model.
                KClass modelClass2 = Reflection.getOrCreateKotlinClass(PrebookingConfirmationViewModel.class);
                String qualifiedName2 = modelClass2.getQualifiedName();
                if (qualifiedName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PrebookingConfirmationViewModel) viewModelProviderHelper2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), modelClass2);
            default:
                // Drops the suggestion for the given request and republishes the remaining suggestions and addresses
                DestinationViewModel destinationViewModel = (DestinationViewModel) this.target;
                // With no suggestions published, the lists are left alone and only the field reset
                // below runs.
                if (!((Collection) destinationViewModel.suggestionsState.getValue()).isEmpty()) {
                    ArrayList list2 = destinationViewModel.items;
                    AddressRequest addressRequest = (AddressRequest) this.argument;
                    Iterator it = list2.iterator();
                    // A linear search finds the first pair whose suggestion's address request
                    // equals the argument, compared with areEqual; i ends as that index, or -1
                    // when nothing matches.
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((SuggestionItem) ((Pair) it.next()).getFirst()).address.request, addressRequest)) {
                            break;
                        }
                        i++;
                    }
                    // remove(int) drops by position. The request must be present, because i = -1
                    // makes ArrayList.remove throw IndexOutOfBoundsException.
                    list2.remove(i);
                    // collectionSizeOrDefault returns the size of a Collection, so the new list is
                    // presized to the remaining item count.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList.add((SuggestionItem) ((Pair) it2.next()).getFirst());
                    }
                    // Republishes only the suggestion halves of the remaining pairs, in their
                    // existing order.
                    destinationViewModel.suggestionsState.setValue(arrayList);
                    BookingDetails bookingDetails = destinationViewModel.currentDestination;
                    ArrayList arrayList2 = new ArrayList();
                    // Keeps the pairs that carry an address, then collects those addresses. For
                    // example, after removing A from [(A, a), (B, null), (C, c)], the suggestions
                    // become [B, C] and the destination's addresses become [c].
                    for (Object obj5 : list2) {
                        if (((Pair) obj5).getSecond() != null) {
                            arrayList2.add(obj5);
                        }
                    }
                    ArrayList<DomainAddress> arrayList3 = new ArrayList<>();
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        DomainAddress domainAddress = (DomainAddress) ((Pair) it3.next()).getSecond();
                        if (domainAddress != null) {
                            arrayList3.add(domainAddress);
                        }
                    }
                    // Replaces the destination's address list with a new list instead of editing
                    // the old one in place.
                    bookingDetails.addresses = arrayList3;
                }
                // Runs on both paths: it clears the current field, moves to the next one with a
                // null hint, then updates the UI, in that order.
                destinationViewModel.addressFieldType = null;
                destinationViewModel.selectNextFieldType(null);
                destinationViewModel.updateUiState();
                return Unit.INSTANCE;
        }
    }
}

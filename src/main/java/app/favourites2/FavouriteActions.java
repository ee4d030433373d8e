/*
 * Single-argument function whose kind, set at construction, picks one of four actions on the held
 * owner. Kind 0 formats one element of a plugin-generated serial descriptor. Kind 1 reacts to a
 * credit-card action error, and kind 2 deletes the favourite shown at a row position. Any other
 * kind posts a close event on a payment method list view model. The owner is cast to the type its
 * kind expects, so a mismatched owner and kind throws ClassCastException on the first invoke.
 */
package app.favourites2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import app.payments.creditcard.CreditCardActionsDefaults;
import app.payments.creditcard.CreditCardActionsViewModel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.dialog2.PlainStyle;
import favouriteui.DeleteFavouriteBlock;
import app.favourites.ui.FavouriteItemModel;
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel;
import common.Resource;
import kotlin.Unit;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FavouriteActions implements Function1 {
    public final int kind;
    public final Object owner;

    public FavouriteActions(Object arg, int arg2) {
        this.kind = arg2;
        this.owner = arg;
    }

    @Override
    public final Object invoke(Object arg1) {
        Object whom = this.owner;
        switch (kind) {
            case 0: {
                int pos = (Integer) arg1;
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor holder = (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) whom;
                SerialDescriptor descriptor = holder.getElementDescriptor(pos);
                // For an element named "id" whose descriptor has serial name "kotlin.String", the
                // result is "id: kotlin.String".
                return holder.getElementName(pos) + ": " + descriptor.getSerialName();
            }
            case 1: {
                Throwable error = (Throwable) arg1;
                CreditCardActionsViewModel model = (CreditCardActionsViewModel) whom;
                // Posts a close event and then a CreditCardActionsDefaults event, and only after
                // both calls refresh on the view model.
                model.closeEvents.postValue(new Resource(PlainStyle.preset));
                model.getEvents().postValue(new Resource(CreditCardActionsDefaults.INSTANCE));
                model.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                int pos = (Integer) arg1;
                FavouritesListViewModel model = (FavouritesListViewModel) whom;
                // When the row list has no value yet, nothing happens. A position outside the list
                // throws from get.
                List items = model.getFavouriteRows().getValue();
                FavouriteItemModel row = items != null ? (FavouriteItemModel) items.get(pos) : null;
                String id = null;
                if (row != null) {
                    id = row.getId();
                }
                if (id != null) {
                    DomainFavourite match = null;
                    // Linear search for the first favourite whose id equals the row's id. Null
                    // entries yield a null id and never match, because id is non-null here.
                    Iterator it = model.getFavouritesList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DomainFavourite item = (DomainFavourite) it.next();
                        String id2 = null;
                        if (item != null) {
                            id2 = item.getId();
                        }
                        if (Intrinsics.areEqual(id2, id)) {
                            match = item;
                            break;
                        }
                    }
                    if (match != null) {
                        SchedulerCoroutineDispatcher defaultDispatcher = DefaultScheduler.INSTANCE;
                        // The delete block runs on the IO scheduler inside the view model's scope,
                        // so it is cancelled if the view model is cleared. The delete-requested
                        // event below is posted right away, without waiting for the coroutine.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFavouriteBlock(model, match, null));
                        model.getDeleteRequestEvents().postValue(new Resource(new FavouritesListViewModel.FavouriteDeleteRequestedEvent(match)));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind other than 0, 1 and 2.
                Throwable error = (Throwable) arg1;
                ((PaymentMethodListBaseViewModel) whom).closeEvents.postValue(new Resource(PlainStyle.preset));
                return Unit.INSTANCE;
            }
        }
    }
}

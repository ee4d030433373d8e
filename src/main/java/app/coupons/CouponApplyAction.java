/*
 * Runs one of two deferred actions chosen by the integer code. Code 0 finds the coupon with the
 * payload's id in the coupon list view model and starts redeeming it on a background coroutine.
 * Any other code resets the button style of one input field in the custom fields form and posts
 * the edited list. The view model and payload are cast according to that code, so a mismatched
 * pair fails with a ClassCastException when invoke runs. Both branches return Unit.
 */
package app.coupons;

import coroutines.Coroutines;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import collections.ButtonStyle;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.customfields.CustomFieldsViewModel;
import app.dialog2.BaseViewModel;
import app.sheet.bridge.ActionHandler;

import offers.Coupon;
import breadcrumbs.BreadcrumbTag;

import ui.model.FormItem;
import ui.model.InputFieldItem;
import ui.model.InputFieldModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CouponApplyAction implements Function0 {
    public final int actionType;
    public final BaseViewModel viewModel;
    public final Object payload;

    public CouponApplyAction(final BaseViewModel viewModel, final Object payload, final int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        InputFieldItem updatedItem = null;
        final BaseViewModel viewModel = this.viewModel;
        final Object payload = this.payload;
        // Only 0 is handled on its own. Every other value, including negatives, falls through to
        // the form-field branch.
        switch (this.actionType) {
            case 0: {
                final String id = ((Coupon)payload).id;
                final OfferCouponListViewModel offerCouponListViewModel = (OfferCouponListViewModel)viewModel;
                Intrinsics.checkNotNullParameter(id, "id");
                // Linear search for the first coupon whose id equals the payload's id. match ends
                // as null when none do, for example when the list is empty.
                final Iterator iterator = offerCouponListViewModel.coupons.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((Coupon)match).id, id));
                final Coupon coupon = (Coupon)match;
                // A coupon that is no longer in the list is skipped, and nothing is launched.
                if (coupon != null) {
                    final CoroutineScope scope = ViewModelKt.getViewModelScope(offerCouponListViewModel);
                    // ensures Dispatchers is initialised
                    final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Redemption runs in the view model's scope on the IO scheduler, so it is
                    // cancelled with the view model. ActionHandler runs when the job completes,
                    // whether it finishes, fails or is cancelled.
                    Coroutines.launch(scope, DefaultIoScheduler.INSTANCE, null, new RedeemCouponSuspendLambda(offerCouponListViewModel, coupon, null), 2).invokeOnCompletion(new ActionHandler(offerCouponListViewModel, 2));
                }
                return Unit.INSTANCE;
            }
            default: {
                final String id = ((BreadcrumbTag)payload).id;
                final MutableLiveData<List<FormItem>> formItemsLive = ((CustomFieldsViewModel)viewModel).formItemsLive;
                final List<FormItem> value = formItemsLive.getValue();
                List items;
                if (value != null) {
                    // The code edits a mutable copy and posts it, rather than changing the list
                    // held by the LiveData in place.
                    items = CollectionsKt.toMutableList((Collection)value);
                }
                else {
                    items = null;
                }
                // Finds the index of the first item whose id matches the breadcrumb id. The result
                // is -1 when none match and null when the LiveData holds no list.
                final List<FormItem> value1 = formItemsLive.getValue();
                Integer index;
                if (value1 != null) {
                    final Iterator<FormItem> iterator = value1.iterator();
                    int i = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!Intrinsics.areEqual(iterator.next().getId(), id)) {
                                ++i;
                                continue;
                            }
                        }
                        else {
                            i = -1;
                        }
                        index = i;
                        break;
                    }
                }
                else {
                    index = null;
                }
                // Not-found is folded into null, so the replacement below is skipped while the
                // unchanged copy is still posted.
                if (index != null && index.intValue() == -1) {
                    index = null;
                }
                if (index != null) {
                    final int intValue = index.intValue();
                    FormItem formItem;
                    if (items != null) {
                        formItem = (FormItem)items.get(intValue);
                    }
                    else {
                        formItem = null;
                    }
                    InputFieldItem inputFieldItem;
                    if (formItem instanceof InputFieldItem) {
                        inputFieldItem = (InputFieldItem)formItem;
                    }
                    else {
                        inputFieldItem = null;
                    }
                    if (inputFieldItem != null) {
                        final ButtonStyle default1 = ButtonStyle.DEFAULT;
                        // Builds a copy of the field's model with its button style argument set to
                        // ButtonStyle.DEFAULT, then wraps it in a new item with the same id.
                        final InputFieldModel model = InputFieldModel.copy$default(inputFieldItem.model, null, null, null, null, false, false, default1, null, 126975);
                        updatedItem = new InputFieldItem(inputFieldItem.id, model);
                    }
                    if (updatedItem != null) {
                        // items cannot be null here, because updatedItem is only built from an
                        // item read out of items.
                        items.set(intValue, updatedItem);
                    }
                }
                // Posts even when nothing was replaced, and posts null when there was no list.
                // postValue hands the value to the main thread, so this branch may run on another
                // thread.
                formItemsLive.postValue(items);
                return Unit.INSTANCE;
            }
        }
    }
}

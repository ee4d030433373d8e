/*
 * Routes one callback argument to one of five small handlers, chosen by the variant number fixed
 * at construction, with the event object as the receiver each handler casts to its own type.
 * Variant 0 logs a non-null throwable and stops payment-authorization polling, 1 posts a close
 * event to a coupon list, 2 refreshes search history when an address result carries data, 3
 * decides whether a customer sheet may take a new sheet value, and any other number stores a
 * payment selection. Only variant 3 returns a Boolean; the rest return Unit.
 */
package app.ui.paymentauthorization;

import Jj.e0_2;

import S.A2_2;

import app.addresssearch.result.AddressSearchResult;
import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel;
import app.dialog2.PlainStyle;
import app.insets.LogTags;
import app.logging.AppLogger;
import app.logging.LoggingState;
import app.paymentmethod.PaymentMethodModel;
import app.payments.PaymentSelection;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;
import com.stripe.android.customersheet.CustomerSheetActivity;
import com.stripe.android.customersheet.h_2;
import com.stripe.android.customersheet.k;

import coupon.list.CouponListViewModelImpl;

import errors.UnmatchedBranchException;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.resource.Resource;

public final class ActionHandler implements Function1 {
    /**
     * Receiver of the chosen handler; its runtime type must match the variant or the cast in
     * invoke throws ClassCastException.
     */
    public final Object event;
    public final int variant;

    public ActionHandler(final Object event, final int variant) {
        this.variant = variant;
        this.event = event;
    }

    @Override
    public final Object invoke(final Object o) {
        final int variant = this.variant;
        final Object event = this.event;
        switch (variant) {
            // Reached for every variant outside 0 to 3, so the argument must be a
            // PaymentSelection.
            default: {
                final PaymentSelection paymentSelection = (PaymentSelection)o;
                ((PrebookingPaymentAuthorizationViewModel)event).setPaymentSelection(paymentSelection);
                return Unit.INSTANCE;
            }
            case 3: {
                final A2_2 sheetValue = (A2_2)o;
                Intrinsics.checkNotNullParameter(sheetValue, "it");
                boolean result = true;
                // Only a request to hide is checked; any other sheet value is allowed and returns
                // true.
                if (sheetValue == A2_2.Hidden) {
                    result = false;
                    final int g = CustomerSheetActivity.g;
                    final h_2 itemsFlow = ((CustomerSheetActivity)event).m();
                    final k value = (k)itemsFlow.s.e.c();
                    // For these three state kinds hiding is allowed straight away.
                    if (value instanceof k.b_2 || value instanceof k.d_2 || value instanceof k.c_2) {
                        result = true;
                    }
                    else {
                        if (!(value instanceof k.a_2)) {
                            throw new UnmatchedBranchException();
                        }
                        final k.a_2 addPaymentMethod = (k.a_2)value;
                        final String code = PaymentMethodModel.Type.USBankAccount.code;
                        // When the shown form is for a US bank account and u is set, the state
                        // list is rewritten and false is returned, so hiding is refused; any other
                        // form allows it.
                        if (addPaymentMethod.c.equals(code) && addPaymentMethod.u != null) {
                            e0_2 stateFlowImpl;
                            Object obj2;
                            ArrayList arrayList;
                            // atomically replace every k.a_2 entry with an updated copy
                            do {
                                // Each pass rereads the current list and rebuilds from that
                                // snapshot, and the loop repeats until h accepts the list built
                                // from it, so a change made in between is not lost.
                                stateFlowImpl = itemsFlow.r;
                                obj2 = stateFlowImpl.getValue();
                                final Iterable fab_open = (Iterable)obj2;
                                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fab_open, 10));
                                for (Object next : fab_open) {
                                    if (next instanceof k.a_2) {
                                        next = k.a_2.c((k.a_2)next, null, null, null, null, null, false, false, null, null, false, null, null, false, true, null, 917503);
                                    }
                                    arrayList.add(next);
                                }
                            } while (!stateFlowImpl.h(obj2, arrayList));
                        }
                        else {
                            result = true;
                        }
                    }
                }
                return result;
            }
            case 2: {
                final Resource resource = (Resource)o;
                // Refresh only when the result actually holds an address; a resource with null
                // data is ignored.
                if ((AddressSearchResult) resource.getData() != null) {
                    ((SearchHistoryEditPrebookingDestinationAddressFragment)event).getSearchHistory().refresh();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((CouponListViewModelImpl)event).closeEvents.postValue(new Resource<>(PlainStyle.preset));
                return Unit.INSTANCE;
            }
            case 0: {
                final Throwable t = (Throwable)o;
                // With a null argument nothing is logged and polling is left running.
                if (t != null) {
                    final LoggingState loggingState = AppLogger.loggingState;
                    final PaymentAuthorizationViewModel viewModel = (PaymentAuthorizationViewModel)event;
                    AppLogger.Logger.warningOptional(LogTags.tagOf(viewModel), 8, false, "startPolling: pullingJob cancelled:", t);
                    viewModel.stopPolling();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

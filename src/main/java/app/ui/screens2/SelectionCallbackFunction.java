/*
 * Dispatches a one-argument callback to one of four behaviours by kind, each casting the shared
 * target differently. Kind 0 sends a SelectLpm action to an LpmViewModel, and kind 1 builds a
 * SetupIntentRetrieve analytics request. Kind 2 filters a list against the typed text and returns
 * one String derived from the matches, and other kinds react to a loaded offer resource. Only kind
 * 2 returns a value other than Unit.
 */
package app.ui.screens2;

import app.booking2.BookingViewModelFragment;
import app.offerscreen.OfferResult;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import events.Resource;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SelectionCallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SelectionCallbackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0: {
                Yf.d_2 selectedLpm = (Yf.d_2) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedLpm, "selectedLpm");
                // Only field a of the selected value goes into the action.
                LpmAction.SelectLpm action = new LpmAction.SelectLpm(selectedLpm.a);
                ((LpmViewModel) this.target).onAction(action);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Uh.q_2 result = (Uh.q_2) param;
                com.stripe.android.networking.a_2 event = (com.stripe.android.networking.a_2) this.target;
                // Each call builds a new request from the target's j_3 field, the
                // SetupIntentRetrieve event, four null arguments and the constant 62, then hands
                // it to the target's g field.
                rf.b_2 request = PaymentAnalyticsRequestFactory.c(event.j_3, PaymentAnalyticsEvent.SetupIntentRetrieve, null, null, null, null, 62);
                event.g.a(request);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String textFieldValue = (String) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
                // The target's b field must iterate com.stripe.android.view.b_2.a_2 items. Each
                // item is kept when Dj.t_2.t returns true for the text, the item's d field and
                // false.
                Iterable iterable = (Iterable) ((oh.x_2) this.target).b;
                ArrayList filtered = new ArrayList();
                for (Object obj : iterable) {
                    com.stripe.android.view.b_2.a_2 it = (com.stripe.android.view.b_2.a_2) obj;
                    if (Dj.t_2.t(textFieldValue, it.d, false)) {
                        filtered.add(obj);
                    }
                }
                // The second pass keeps only each match's e field, in the order the matches were
                // found.
                ArrayList filteredNumbers = new ArrayList(Vh.p_2.p(filtered, 10));
                for (Object obj : filtered) {
                    com.stripe.android.view.b_2.a_2 next = (com.stripe.android.view.b_2.a_2) obj;
                    filteredNumbers.add(next.e);
                }
                // The list of e values goes to Vh.v_2.K, and the result is cast to String; with no
                // matches, that list is empty.
                return (String) Vh.v_2.K(filteredNumbers);
            }
            default: {
                Resource resource = (Resource) param;
                // Acts only when the resource carries data, which is cast to OfferResult; when
                // there is no data, the fragment is left alone.
                if ((OfferResult) resource.getDataOrNull() != null) {
                    BookingViewModelFragment fragment = (OfferFragment) this.target;
                    // onOfferReceived is called before onStarted on the fragment's view model.
                    fragment.getViewModel2().onOfferReceived();
                    fragment.getViewModel2().onStarted();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

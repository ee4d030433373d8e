/*
 * Seven no-argument actions share one Function0; kind chooses the body and the stored source is
 * cast to that body's type. Kinds 2 and 5 return a value derived from the source, while the others
 * act on it and return Unit. A source that does not match its kind throws ClassCastException when
 * invoked.
 */
package app.helpcenter;

import androidx.compose.runtime.MutableState;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.addresselement.n_2;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import jh.s_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.compose.CallbackHolder;

import seldevik.SeldeVikViewModel;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

// Shared no-argument action; kind selects which body runs against the source.
public final class StateSupplier implements Function0 {

    public final int kind;
    public final Object source;

    public StateSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object value = this.source;
        switch (kind) {
            case 0:
                HelpCenterViewModel viewModel = (HelpCenterViewModel) value;
                String phoneNumber = viewModel.phoneNumber;
                if (phoneNumber != null) {
                    // Dials only when a phone number is set; otherwise the action does nothing.
                    viewModel.helpCenterRepository.dial(phoneNumber);
                }
                return Unit.INSTANCE;
            case 1: {
                Boolean flag = Boolean.TRUE;
                n_2 sheetHost = (n_2) value;
                // Writes true under force_expanded_form before calling k. Unlike ActionSupplier
                // kind 1, the wrapped value is passed even when the text is blank.
                sheetHost.e.a(flag, "force_expanded_form");
                sheetHost.k(new Bg.a_2(null, new com.stripe.android.paymentsheet.n_2.a_2((String) sheetHost.n.d.getValue(), 59), null, 13));
                return Unit.INSTANCE;
            }
            case 2:
                // Fetches the configuration from the provider on every call and returns its e
                // field.
                return ((PaymentConfiguration) ((Provider) value).get()).e;
            case 3:
                androidx.compose.runtime.internal.ComposableLambdaImpl defaultLambda = CallbackHolder.DEFAULT;
                ((Function1) value).invoke(defaultLambda);
                return Unit.INSTANCE;
            case 4: {
                Boolean flag = Boolean.TRUE;
                ((MutableState) value).setValue(flag);
                return Unit.INSTANCE;
            }
            case 5:
                DefaultIoScheduler workContext = ChallengeActivity.q;
                ChallengeActivity activity;
                // Builds s_2 from the activity itself and its m().f value.
                return new s_2(activity = (ChallengeActivity) value, activity.m().f);
            default:
                ((SeldeVikViewModel) value).onTabCompleted(0);
                return Unit.INSTANCE;
        }
    }

}

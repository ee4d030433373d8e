/*
 * Two callbacks chosen by kind. Kind 0 recomputes whether verification is enabled and posts the
 * result. The result is true only when isBusy and isResending both equal FALSE. Other kinds log a
 * SetupIntentConfirm analytics event whose payment-method type comes from the params' f data, with
 * a result detail derived from the incoming data.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SetupIntentAnalyticsLambda implements Function1 {

    public final int kind;
    public final Object target;
    public final Object source;

    public SetupIntentAnalyticsLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Boolean code = (Boolean) p1;
                PairingCodeValidationViewModel viewModel = (PairingCodeValidationViewModel) source;
                // A null in either LiveData makes the result false, because areEqual with FALSE
                // fails on null.
                boolean verifyEnabled = Intrinsics.areEqual(viewModel.isBusy.getValue(), Boolean.FALSE) && Intrinsics.areEqual(viewModel.isResending.getValue(), Boolean.FALSE);
                ((MutableLiveData) target).postValue(verifyEnabled);
                return Unit.INSTANCE;
            }
            default: {
                Uh.q_2 data = (Uh.q_2) p1;
                com.stripe.android.networking.a_2 analytics = (com.stripe.android.networking.a_2) target;
                PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = analytics.j_3;
                cg.M_2 paymentMethodData = ((cg.j_2) source).f;
                // When there is no f data, the event carries a null type. The raw d value is
                // passed as is, with no mapping to known names.
                String paymentMethodType = paymentMethodData != null ? paymentMethodData.d : null;
                String resultDetail = analytics.I(data.d);
                paymentAnalyticsRequestFactory.getClass();
                rf.b_2 event = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.SetupIntentConfirm, null, paymentMethodType, null, resultDetail, 26);
                analytics.g.a(event);
                return Unit.INSTANCE;
            }
        }
    }
}

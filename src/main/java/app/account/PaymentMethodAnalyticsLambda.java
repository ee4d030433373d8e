/*
 * Two callbacks chosen by kind. Kind 0 recomputes the pairing screen's submit-button state and
 * posts it when the code changes. Other kinds log a PaymentIntentConfirm analytics event. The
 * payment-method type comes from the params' creation data, or else from an attached payment
 * method's type mapped to one of twelve known names or "unknown". A result detail is derived from
 * the incoming data, and the event goes to the analytics sender.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.ui.components.SubmitButtonState;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodAnalyticsLambda implements Function1 {

    public final int kind;
    public final Object target;
    public final Object source;

    public PaymentMethodAnalyticsLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                String code = (String) p1;
                // The code text is not read; only the view model's current state feeds
                // computeSubmitButtonState.
                SubmitButtonState submitBtnState = ((PairingCodeValidationViewModel) this.source).computeSubmitButtonState();
                ((MutableLiveData) this.target).postValue(submitBtnState);
                return Unit.INSTANCE;
            }

            default: {
                Uh.q_2 data = (Uh.q_2) p1;
                cg.i_2 confirmParamsTarget = (cg.i_2) this.target;
                cg.M_2 pmToCreate = confirmParamsTarget.d;
                String pmType;
                // The assignment inside the condition takes pmToCreate.d when both it and the
                // object are non-null. Otherwise the type falls back to f.
                if (pmToCreate == null || (pmType = pmToCreate.d) == null) {
                    com.stripe.android.model.e_2 pmFromId = confirmParamsTarget.f;
                    // With neither d nor f, pmType ends up null and the event is logged without a
                    // type.
                    if (pmFromId != null) {
                        String type = pmFromId.d;
                        // Types outside the known list are reported as "unknown"
                        pmType = "unknown";
                        // Example: "card" stays "card", "paypal" becomes "unknown", and a null
                        // type also stays "unknown" because the default set above is kept.
                        if (type != null) {
                            switch (type) {
                                case "bancontact": {
                                    pmType = "bancontact";
                                    break;
                                }
                                case "p24": {
                                    pmType = "p24";
                                    break;
                                }
                                case "card": {
                                    pmType = "card";
                                    break;
                                }
                                case "sepa_debit": {
                                    pmType = "sepa_debit";
                                    break;
                                }
                                case "giropay": {
                                    pmType = "giropay";
                                    break;
                                }
                                case "alipay": {
                                    pmType = "alipay";
                                    break;
                                }
                                case "multibanco": {
                                    pmType = "multibanco";
                                    break;
                                }
                                case "three_d_secure": {
                                    pmType = "three_d_secure";
                                    break;
                                }
                                case "wechat": {
                                    pmType = "wechat";
                                    break;
                                }
                                case "ideal": {
                                    pmType = "ideal";
                                    break;
                                }
                                case "sofort": {
                                    pmType = "sofort";
                                    break;
                                }
                                case "eps": {
                                    pmType = "eps";
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        }
                    } else {
                        pmType = null;
                    }
                }

                com.stripe.android.networking.a_2 analytics = (com.stripe.android.networking.a_2) this.source;
                PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = analytics.j_3;
                // The result detail is derived from data.d by analytics.I, independently of which
                // type path was taken.
                String resultDetail = analytics.I(data.d);
                paymentAnalyticsRequestFactory.getClass();
                // Only the event kind, the type and the result detail are supplied; the other
                // slots are passed as null.
                rf.b_2 event = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.PaymentIntentConfirm, null, pmType, null, resultDetail, 26);
                analytics.g.a(event);
                return Unit.INSTANCE;
            }
        }
    }
}

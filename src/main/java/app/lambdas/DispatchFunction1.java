/*
 * A one-argument callback whose kind code picks one of five handlers. Kind 0 forwards a payment
 * change and kind 1 forwards a value to a nested receiver. Kind 2 applies a screen text event to a
 * fragment's loading dialog, and kind 3 records an analytics start event. Kinds 0–3 return Unit,
 * while the default branch computes and returns a Boolean.
 */
package app.lambdas;

import app.core.Resource;
import app.dialog2.BaseBottomSheetFragment;
import app.dialog2.BaseBottomSheetFragment.ViewModelDismissFunction;
import app.dialog2.BaseViewModel;
import app.dialog2.PlainStyle;
import app.dialog2.ScreenTextStyle;
import app.dialog3.MessageDialog;
import app.payment.PaymentArguments;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function1;

import app.dropdown.p1_2;
import app.dropdown.z1_2;

public final class DispatchFunction1 implements Function1 {

    public final int kind;
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // Forwards the new payment arguments unchanged to the driver details view model.
                PaymentArguments it = (PaymentArguments) p1;
                ((DriverDetailsViewModel)target).onPaymentMethodChanged(it);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The value is checked non-null, then handed to d on the target's z field.
                Ag.q_2 it = (Ag.q_2)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ((Wg.d_2)target).z.d(it);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Resource<ScreenTextStyle> resource = (Resource<ScreenTextStyle>)p1;
                // A null from consumeContent skips the whole dialog update and just returns Unit.
                ScreenTextStyle event = resource.consumeContent();
                if (event != null) {
                    BaseBottomSheetFragment e = (BaseBottomSheetFragment)target;
                    MessageDialog messageDialog = e.loadingDialog;
                    if (messageDialog != null) {
                        // Cancelling the dialog is routed to requestDismiss on the fragment's view
                        // model, through a function reference set before the message is updated.
                        messageDialog.onCancel = new ViewModelDismissFunction(0, e.getViewModel(), BaseViewModel.class, "requestDismiss", "requestDismiss()V", 0);

                        // loadingDialog is read again at each step rather than reused, and every
                        // null read throws UninitializedPropertyAccessException naming
                        // loadingDialog.
                        MessageDialog messageDialog2 = e.loadingDialog;
                        if (messageDialog2 != null) {
                            messageDialog2.setMessage(event.text, event.iconRes);
                            // After the message and icon are set, a PlainStyle event hides the
                            // dialog window if one exists; any other style shows it only when both
                            // a cancel handler and a window are present.
                            if (event instanceof PlainStyle) {
                                MessageDialog messageDialog3 = e.loadingDialog;
                                if (messageDialog3 != null) {
                                    androidx.appcompat.app.AlertDialog dialogWindow = messageDialog3.dialog;
                                    if (dialogWindow != null) {
                                        dialogWindow.dismiss();
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            } else {
                                MessageDialog messageDialog4 = e.loadingDialog;
                                if (messageDialog4 != null) {
                                    // The cancel handler was assigned above, so in practice only a
                                    // missing window stops the dialog from showing.
                                    if (messageDialog4.onCancel != null && messageDialog4.dialog != null) {
                                        messageDialog4.dialog.show();
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // The result is only cast and never read; the request is built from reporter.j_3
                // and the Auth3ds2Start event with the remaining arguments as passed, then handed
                // to reporter.g.a.
                Uh.q_2 result = (Uh.q_2)p1;
                com.stripe.android.networking.a_2 reporter = ((com.stripe.android.networking.a_2)target);
                PaymentAnalyticsEvent paymentAnalyticsEvent = PaymentAnalyticsEvent.Auth3ds2Start;
                rf.b_2 paymentAnalyticsRequest = PaymentAnalyticsRequestFactory.c(reporter.j_3, paymentAnalyticsEvent, null, null, null, null, 62);
                reporter.g.a(paymentAnalyticsRequest);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                z1_2 it = (z1_2)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // True when it.a() holds, or when it.a() is false, the target's b flag is set and
                // it.b() holds; for example, a() false, flag true and b() true gives true, but
                // with the flag false it gives false.
                return it.a() || (!it.a() && ((p1_2)target).b && it.b());
            }
        }
    }
}

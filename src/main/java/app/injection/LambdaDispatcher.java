/*
 * Routes a one-argument callback to one of five actions picked by kind. Each action casts target
 * and the argument to the types it needs: finishing a SetTipViewModel, passing
 * PaymentIntentCancelSource to the target, emitting a field-state and entry pair, forwarding a
 * checked flag, or handing a Boolean to another Function1.
 */
package app.injection;

import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel;
import app.dropdown.FieldState;
import app.dropdown.FieldStateProvider;

import com.stripe.android.networking.PaymentAnalyticsEvent;

import flows.FieldEntries;

import com.stripe.android.uicore.forms.FormFieldEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import stdlib.PaymentResult;
import kotlin.Unit;

/**
 * Shared Function1 implementation; {@code kind} selects which callback runs on {@code target}.
 */
public final class LambdaDispatcher implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;



    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public LambdaDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                ((SetTipViewModel) this.target).onCompletion();
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentResult result = (PaymentResult) obj;
                PaymentAnalyticsEvent event = PaymentAnalyticsEvent.PaymentIntentCancelSource;
                ((com.stripe.android.networking.a_2) this.target).F(event);
                return Unit.INSTANCE;
            }
            case 2: {
                FormFieldEntry formFieldEntry = (FormFieldEntry) obj;
                Intrinsics.checkNotNullParameter(formFieldEntry, "formFieldEntry");
                FieldState fieldState = ((FieldStateProvider) this.target).getFieldState();
                // Unlike the other cases, this returns whatever FieldEntries.emit returns rather
                // than Unit.
                return FieldEntries.emit(new Pair<>(fieldState, formFieldEntry));
            }
            case 3: {
                // Unboxing makes a null argument throw NullPointerException.
                boolean checked = (Boolean) obj;
                ((PaymentMethodListBaseViewModel) this.target).onCheckedChange(checked);
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                // Any kind outside 0 to 3 lands here. Calling booleanValue makes a null argument
                // throw before the target Function1 is invoked.
                value.booleanValue();
                ((kotlin.jvm.functions.Function1) this.target).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A no-argument callback whose behaviour is picked by the kind code given at construction. invoke
 * casts the single target to the type that kind expects, then either fires a click handler, builds
 * a value, or flips a boolean state. A target of the wrong type for its kind fails with
 * ClassCastException only when the callback is invoked.
 */
package app.lambdas;

import Wj.Y_2;
import Wj.b0_2;

import androidx.compose.runtime.MutableState;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.ui.model.CellModel;

import java.util.ArrayList;

public final class ActionSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public ActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CellModel cellModel = (CellModel)target;
                kotlin.jvm.functions.Function0<kotlin.Unit> onClick = cellModel.onClick;
                // The cell's click handler is optional, so a null handler makes this a no-op that
                // still returns Unit.
                if(onClick != null) onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PaymentMethodItemModel paymentMethodItem = (PaymentMethodItemModel)target;
                // This branch has no null check, so the payment item's cell model and its click
                // handler must both be set.
                paymentMethodItem.cellModel.onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Wj.B_2 element = ((b0_2)target).b;
                // Passes an empty list when an element is present and null when it is absent, and
                // returns the call's result as is.
                return Y_2.b(element != null ? new ArrayList(0) : null);
            }
            case 3: {
                com.stripe.android.stripe3ds2.views.c_2 fragment = (com.stripe.android.stripe3ds2.views.c_2)target;
                // requireActivity throws if the fragment is not attached, so this kind may only
                // run while the fragment has a host activity.
                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return new jh.h_2(requireActivity);
            }
            // Any kind other than 0–3 toggles a MutableState holding a Boolean, so true becomes
            // false and false becomes true; a null value fails on unboxing.
            default: {
                ((MutableState)target).setValue(!(Boolean)((MutableState)target).getValue());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

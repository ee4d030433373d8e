package app.lambdas;

import Wj.Y_2;
import Wj.b0_2;

import X.y0_2;

import app.booking.paymentmethodlist.PaymentMethodItemModel;
import app.ui.model.CellModel;

import java.util.ArrayList;

public final class ActionSupplier implements ki.a_2 {

    public final int kind;
    public final Object target;

    public ActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                CellModel cellModel = (CellModel)target;
                ki.a_2<Uh.F_2> onClick = cellModel.onClick;
                if(onClick != null) onClick.c();
                return Uh.F_2.a;
            }
            case 1: {
                PaymentMethodItemModel paymentMethodItem = (PaymentMethodItemModel)target;
                paymentMethodItem.cellModel.onClick.c();
                return Uh.F_2.a;
            }
            case 2: {
                Wj.B_2 element = ((b0_2)target).b;
                return Y_2.b(element != null ? new ArrayList(0) : null);
            }
            case 3: {
                com.stripe.android.stripe3ds2.views.c_2 fragment = (com.stripe.android.stripe3ds2.views.c_2)target;
                androidx.fragment.app.s_2 requireActivity = fragment.requireActivity();
                li.o_2.e(requireActivity, "requireActivity(...)");
                return new jh.h_2(requireActivity);
            }
            default: {
                ((y0_2)target).setValue(!(Boolean)((y0_2)target).getValue());
                return Uh.F_2.a;
            }
        }
    }
}

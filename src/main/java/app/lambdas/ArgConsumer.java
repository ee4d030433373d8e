package app.lambdas;

import Wj.X_2;
import coupon.list.CouponListViewModelImpl;
import ui.model.InputFieldModel;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArgConsumer implements Function1 {

    public final int kind;
    public final Object target;

    public ArgConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ((DriverDetailsFragment)target).getViewModel2().onCloseClicked();
                ((DriverDetailsFragment)target).getViewModel2().close();
                return Uh.F_2.a;
            }
            case 1: {
                Uj.a_2 aSerialDescriptor = (Uj.a_2)p1;
                li.o_2.f(aSerialDescriptor, "$this$buildSerialDescriptor");
                List newDefinitions = ((X_2)target).b;
                li.o_2.f(newDefinitions, "<set-?>");
                aSerialDescriptor.b = newDefinitions;
                return Uh.F_2.a;
            }
            default: {
                InputFieldModel field = (InputFieldModel)p1;
                ((CouponListViewModelImpl)target).updateApplyButton();
                return Uh.F_2.a;
            }
        }
    }
}

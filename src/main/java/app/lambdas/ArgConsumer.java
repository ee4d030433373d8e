/*
 * A one-argument callback that dispatches on the kind code. It closes the driver details screen,
 * fills a serialization descriptor's annotations, or refreshes the coupon list's apply button, and
 * every branch returns Unit.
 */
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
            // The argument is ignored here, and the view model is told about the close click
            // before it is asked to close.
            case 0: {
                ((DriverDetailsFragment)target).getViewModel2().onCloseClicked();
                ((DriverDetailsFragment)target).getViewModel2().close();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // p1 is the descriptor builder receiver, and the list held by the target becomes
                // its annotations; both are checked non-null before use.
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder aSerialDescriptor = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder)p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aSerialDescriptor, "$this$buildSerialDescriptor");
                List newDefinitions = ((X_2)target).b;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDefinitions, "<set-?>");
                aSerialDescriptor.setAnnotations(newDefinitions);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The changed field is only cast and never read, so any input change just makes
                // the view model recompute its apply button.
                InputFieldModel field = (InputFieldModel)p1;
                ((CouponListViewModelImpl)target).updateApplyButton();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

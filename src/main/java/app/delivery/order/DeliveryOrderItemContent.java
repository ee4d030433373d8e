/*
 * Keeps the arguments of a DeliveryOrderFields call so that invoke, given a Composer by Compose,
 * can call it again with the same models and refreshed change flags.
 */
package app.delivery.order;

import app.booking.paymentmethodlist.PaymentMethodItemModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;

public final class DeliveryOrderItemContent implements Function2 {


    public final InputFieldModel onDateClick;
    public final InputFieldModel onTimeClick;
    public final InputFieldModel onNoteClick;
    public final InputFieldModel onSubmitClick;
    public final PaymentMethodItemModel strings;
    public final DeliveryScheduleModel colors;
    public final PrimaryButtonModel modifier;
    /**
     * Change bits from the original call. invoke sets bit 0x1 on a copy before recomputing, so 0x4
     * goes in as 0x5.
     */
    public final int changedFlags;

    public DeliveryOrderItemContent(final InputFieldModel onDateClick, final InputFieldModel onTimeClick, final InputFieldModel onNoteClick, final InputFieldModel onSubmitClick, final PaymentMethodItemModel strings, final DeliveryScheduleModel colors, final PrimaryButtonModel modifier, final int changedFlags) {
        this.onDateClick = onDateClick;
        this.onTimeClick = onTimeClick;
        this.onNoteClick = onNoteClick;
        this.onSubmitClick = onSubmitClick;
        this.strings = strings;
        this.colors = colors;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A second argument that is not an Integer makes the cast throw.
        Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The four InputFieldModel arguments are matched only by position, so their order here
        // must follow DeliveryOrderFields or the values land in the wrong parameters.
        DeliveryOrderScreenKt.DeliveryOrderFields(this.onDateClick, this.onTimeClick, this.onNoteClick, this.onSubmitClick, this.strings, this.colors, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

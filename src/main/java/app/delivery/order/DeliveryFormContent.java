/*
 * Captures every argument of DeliveryOrderContent so Compose can rerun that composable later with
 * the same inputs. invoke receives the Composer, recomputes both flag words and forwards the
 * eleven stored model values in their stored order.
 */
package app.delivery.order;

import app.booking.paymentmethodlist.PaymentMethodItemModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.model.InputFieldModel;
import ui.model.PrimaryButtonModel;
import ui.model.ToolbarModel;

public final class DeliveryFormContent implements Function2 {


    public final boolean isEditable;
    public final boolean isLoading;
    public final boolean isReadOnly;
    public final ToolbarModel formState;
    public final InputFieldModel onDateChanged;
    public final InputFieldModel onTimeChanged;
    public final InputFieldModel onSubmit;
    public final PaymentMethodItemModel strings;
    public final InputFieldModel onCancel;
    public final DeliveryScheduleModel colors;
    public final PrimaryButtonModel contentPadding;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Takes values in the order DeliveryOrderContent expects them, which is also the order invoke
     * forwards them.
     */
    public DeliveryFormContent(final boolean isEditable, final boolean isLoading, final boolean isReadOnly, final ToolbarModel formState, final InputFieldModel onDateChanged, final InputFieldModel onTimeChanged, final InputFieldModel onSubmit, final PaymentMethodItemModel strings, final InputFieldModel onCancel, final DeliveryScheduleModel colors, final PrimaryButtonModel contentPadding, final int changedFlags, final int defaultFlags) {
        this.isEditable = isEditable;
        this.isLoading = isLoading;
        this.isReadOnly = isReadOnly;
        this.formState = formState;
        this.onDateChanged = onDateChanged;
        this.onTimeChanged = onTimeChanged;
        this.onSubmit = onSubmit;
        this.strings = strings;
        this.onCancel = onCancel;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument must be an Integer, or the cast throws ClassCastException.
        Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Only the first flag word gets bit 0x1 added, so a stored changedFlags of 0 becomes 1
        // before updateChangedFlags. defaultFlags on the next line goes in unchanged.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The call is positional and four arguments share the InputFieldModel type. Swapping
        // onDateChanged, onTimeChanged, onSubmit or onCancel here would still compile but would
        // feed the wrong parameters.
        DeliveryOrderScreenKt.DeliveryOrderContent(this.isEditable, this.isLoading, this.isReadOnly, this.formState, this.onDateChanged, this.onTimeChanged, this.onSubmit, this.strings, this.onCancel, this.colors, this.contentPadding, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}

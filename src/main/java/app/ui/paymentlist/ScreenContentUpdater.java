/*
 * Re-invokes one of two composables with a captured argument and stored changed flags, as a
 * Compose restart callback taking a Composer and an Integer. Variant 0 shows a list of items and
 * any other variant shows a coupon row header.
 */
package app.ui.paymentlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.list.CouponRow;
import app.coupons.FormSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ScreenContentUpdater implements Function2 {
    public final int variant;
    /**
     * Argument for the chosen composable: a List for variant 0, a CouponRow otherwise; a mismatch
     * fails on the cast.
     */
    public final Object SessionMutate;
    public final int keepInputFormatValidSinceLastKeyReceived;

    public ScreenContentUpdater(final Object reportPluginsToBeLoaded, final int keepInputFormatValidSinceLastKeyReceived, final int variant) {
        this.variant = variant;
        this.SessionMutate = reportPluginsToBeLoaded;
        this.keepInputFormatValidSinceLastKeyReceived = keepInputFormatValidSinceLastKeyReceived;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (variant) {
            default: {
                // The stored flags get their lowest bit set and are passed through
                // updateChangedFlags before the call.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.keepInputFormatValidSinceLastKeyReceived | 0x1);
                final CouponRow formSections = (CouponRow)this.SessionMutate;
                FormSections.HeaderItem(formSections, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.keepInputFormatValidSinceLastKeyReceived | 0x1);
                final List headerItem = (List)this.SessionMutate;
                PaymentListComposables.ShowItems(headerItem, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

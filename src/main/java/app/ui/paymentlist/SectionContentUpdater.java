/*
 * Re-invokes one of two two-argument composables with a captured list, a second captured object
 * and stored changed flags, as a Compose callback taking a Composer and an Integer. Variant 0
 * shows payment sections from two lists, while any other variant shows a language list with a
 * tooltip object.
 */
package app.ui.paymentlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import tooltip.ToolTip_Wrap;

import fenvolia.FenvoLiaKt;

public final class SectionContentUpdater implements Function2 {
    public final int variant;
    public final List PaymentMethod$Invisible;
    /**
     * Second argument: a List for variant 0, a ToolTip_Wrap otherwise; the cast in invoke fails on
     * a mismatch.
     */
    public final Object content;
    /**
     * Changed flags; invoke sets their lowest bit and passes them through updateChangedFlags,
     * ignoring the Integer it receives.
     */
    public final int switching_field;

    public SectionContentUpdater(final List paymentMethod$Invisible, final Object kafkaHeader, final int toolTip_Wrap, final int n) {
        this.variant = n;
        this.PaymentMethod$Invisible = paymentMethod$Invisible;
        this.content = kafkaHeader;
        this.switching_field = toolTip_Wrap;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (variant) {
            default: {
                n.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.switching_field | 0x1);
                final List classifyingProperty = this.PaymentMethod$Invisible;
                final ToolTip_Wrap classifyingProperty2 = (ToolTip_Wrap)this.content;
                FenvoLiaKt.LanguageList(classifyingProperty, classifyingProperty2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                n.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.switching_field | 0x1);
                final List kafkaHeader = (List)this.content;
                PaymentListComposables.ShowSections(this.PaymentMethod$Invisible, kafkaHeader, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Stores the arguments of one composable call so Compose can replay it. A (Composer, Integer) call
 * to invoke restores modifier and target, recomputes the change flags and calls the composable
 * chosen by kind. Each constructor fixes kind and the type that target must hold.
 */
package app.delivery.order;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import section.SectionKt;
import section.SectionModel;

import kotlin.Unit;

/**
 * Recomposes either the delivery time section (kind 0) or a section (kind 1).
 */
public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;


    public final Modifier modifier;
    /**
     * Holds a DeliveryScheduleModel when kind is 0 and a SectionModel when kind is 1, and invoke
     * casts it to match.
     */
    public final Object target;
    public final int changedFlags;

    public ComposeLambdaWrapper(final Modifier modifier, final DeliveryScheduleModel target, final int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Only the constructors set kind, and only to 0 or 1, so this branch serves kind 0.
            default: {
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Bit 0x1 is forced on before updateChangedFlags runs, so a stored 0x6 is passed
                // in as 0x7.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                DeliveryOrderScreenKt.DeliveryTimeSection(this.modifier, (DeliveryScheduleModel)this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Section takes the model before the modifier, the reverse of DeliveryTimeSection.
                SectionKt.Section((SectionModel)this.target, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }

    }


    public ComposeLambdaWrapper(final SectionModel target, final Modifier modifier, final int changedFlags) {
        this.kind = 1;
        this.target = target;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}

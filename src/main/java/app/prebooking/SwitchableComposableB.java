/*
 * Restart lambda for three composables. It stores the arguments and the caller's flags. When
 * Compose invokes it again, it casts them back by kind and calls the prebooking text field, the
 * wave animation, or a tip row with the given Composer.
 */
package app.prebooking;

import app.tip.TipScreenKt;

import kotlin.Unit;

import tiplist.TipTypeItem;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.components.WaveAnimationKtKt;

public final class SwitchableComposableB implements Function2 {

    /**
     * 0 is the text field, 1 the wave animation, and any other value the tip row.
     */
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    public SwitchableComposableB(Object first, int flags, int kind, Object second) {
        this.first = first;
        this.flags = flags;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                // Sets bit 0 so the restarted call recomposes. For example, flags 4 become 5
                // before updateChangedFlags adjusts them.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PrebookingConfirmationScreen.PrebookingTextField((String) this.first, (Function0) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                // getClass only null-checks the flags Integer without reading it, just as the
                // unboxing in case 0 does.
                num.getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The second stored argument must be a ComposableLambda, which is passed as the
                // content Function2.
                WaveAnimationKtKt.WaveAnimation((androidx.compose.ui.Modifier) this.first, (Function2) (ComposableLambda) this.second, composer, updatedFlags2);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                TipTypeItem tipTypeItem = (TipTypeItem) this.second;
                TipScreenKt.TipRow(modifier, tipTypeItem, composer, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}

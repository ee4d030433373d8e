package app.prebooking;

import app.tip.TipScreenKt;

import base.Unit;

import bookingmodels.TipTypeItem;

import composables.ComposableLambda;

import lambdas.Callback;
import lambdas.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import app.ui.components.WaveAnimationKt;

public final class SwitchableComposableB implements Function2 {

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
                int updatedFlags = ChangedFlags.update(this.flags | 1);
                PrebookingConfirmationScreen.PrebookingTextField((String) this.first, (Callback) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int updatedFlags2 = ChangedFlags.update(this.flags | 1);
                WaveAnimationKt.drawWaveAnimation((androidx.compose.ui.d_2) this.first, (ComposableLambda) this.second, composer, updatedFlags2);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updatedFlags3 = ChangedFlags.update(this.flags | 1);
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.first;
                TipTypeItem tipTypeItem = (TipTypeItem) this.second;
                TipScreenKt.TipRow(modifier, tipTypeItem, composer, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Calls one of two dialog composables again with arguments captured at construction: the
 * constructor taking the flags first fixes kind 0 for the unavailable-service dialog, and the
 * other fixes kind 1 for the custom tip input content. The generic $first and $onClick fields hold
 * Function0 callbacks for kind 0 and Function1 callbacks for kind 1, so each branch casts them
 * back to the types its constructor accepted.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tipinput.CustomTipInputDialogKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
    public final int $$changed;
    public final Function $first;
    public final String $icon;
    public final Function $onClick;
    public final String $text;
    public final int kind;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Argument order matters: $icon and $text go third and fourth, matching the
                // dialog's parameter order.
                PaymentSheet.UnavailableServiceDialog((Function0) this.$first, (Function0) this.$onClick, this.$icon, this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $icon is passed first and $text fourth, a different order from kind 0.
                CustomTipInputDialogKt.CustomTipInputDialogContent(this.$icon, (Function1) this.$first, (Function1) this.$onClick, this.$text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ContentFunction(int changed, String icon, String text, Function0 first, Function0 onClick) {
        this.kind = 0;
        this.$first = first;
        this.$onClick = onClick;
        this.$icon = icon;
        this.$text = text;
        this.$$changed = changed;
    }

    /**
     * Accepts callbacks typed over Integer and Throwable, which the kind 1 branch casts back to
     * Function1.
     */
    public ContentFunction(String icon, Function1<? super Integer, Unit> first, Function1<? super Throwable, Unit> onClick, String text, int changed) {
        this.kind = 1;
        this.$icon = icon;
        this.$first = first;
        this.$onClick = onClick;
        this.$text = text;
        this.$$changed = changed;
    }
}

/*
 * Calls one of three composables chosen by kind, with first and second as its arguments and the
 * stored change flags rebuilt by updateChangedFlags after the lowest bit is set.
 */
package app.prebooking.datetime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.screens2.TitleComposables;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.MutableLiveData;

import app.rating2.RatingScreenKt;

import ui.model.PrimaryButtonModel;

public final class SharedContentWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Argument order differs from field order: first, flags, kind, second. Kind 0 wants
     * MutableLiveData and Function0, kind 1 a String and Integer, and any other kind a
     * PrimaryButtonModel and Modifier.
     */
    public SharedContentWrapper(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kind 0 draws the date error message from the live data, with second as its
                // callback.
                DateTimeSelectKt.DateErrorMessage((MutableLiveData) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TitleComposables.Title((String) this.first, (Integer) this.second, composer, changed2);
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Every kind other than 0 and 1 renders the rating comment.
                RatingScreenKt.Comment((PrimaryButtonModel) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}

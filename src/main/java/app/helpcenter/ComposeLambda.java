/*
 * Keeps the modifier, label resource, text, click callback and changed mask of a HelpCenterItem
 * call so the item can be redrawn with identical arguments on recomposition.
 */
package app.helpcenter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

// Re-invokes HelpCenterItem with the captured arguments on recomposition.
public final class ComposeLambda implements Function2 {

    public final Modifier modifier;
    public final int labelRes;
    public final String text;
    public final Function0 onClick;
    /**
     * The changed mask from the original call, reused with its low bit set.
     */
    public final int flags;

    public ComposeLambda(Modifier modifier, int labelRes, String text, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        Composer composer = (Composer) composer1;
        HelpCenterScreenKt.HelpCenterItem(this.modifier, this.labelRes, this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

}

/*
 * Replays ChipKt.IconContainer with a stored modifier, a progress float and composable content
 * each time Compose invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class ProgressLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Captured at construction, so every replay draws the same progress value until a new instance
     * is built.
     */
    public final float progress;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int index;

    public ProgressLambda(androidx.compose.ui.Modifier modifier, float progress, ComposableLambda composableLambda, int changedFlags, int index) {
        this.modifier = modifier;
        this.progress = progress;
        this.style = composableLambda;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ComposableLambda composableLambda = this.style;
        int index = this.index;
        // The flags get bit 1 set and go through updateChangedFlags. They come before index, which
        // is passed unchanged as the final argument.
        ChipKt.IconContainer(this.modifier, this.progress, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}

/*
 * Replays ChipKt.ImageContent with a stored modifier, UiModel and Color each time Compose invokes
 * it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.UiModel;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;

public final class PriceRowLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final UiModel state;
    /**
     * Holds a Color, which is passed as ImageContent's third argument.
     */
    public final Color style;
    public final int changedFlags;
    public final int index;

    public PriceRowLambda(androidx.compose.ui.Modifier modifier, UiModel uiModel, Color colorMath, int changedFlags, int index) {
        this.modifier = modifier;
        this.state = uiModel;
        this.style = colorMath;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Color colorMath = this.style;
        int index = this.index;
        // changedFlags gets bit 1 set and goes through updateChangedFlags. index follows it
        // unchanged as the last argument, so the two ints must not be swapped.
        ChipKt.ImageContent(this.modifier, this.state, colorMath, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs DefaultSlider, which takes only a Composer and a flag word. Each call sets bit 0 on the
 * stored word and converts it with updateChangedFlags.
 */
package app.ui.screens2;

public final class RecomposeUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;

    public RecomposeUpdateLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        SliderKt.DefaultSlider(composer1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}

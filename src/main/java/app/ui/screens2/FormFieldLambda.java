/*
 * Holds the full argument list of the FormField composable and replays it into FormField with the
 * Composer given to invoke. The list is width, line limit, label, text appearance, value, three
 * state booleans, placeholder, modifier and click callback. Only the two flag words are changed on
 * the way through; every other value is passed as captured.
 */
package app.ui.screens2;

import theme.TextAppearance;

public final class FormFieldLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    /**
     * Passed through as is; nothing here checks its range.
     */
    public final int maxLines;
    public final String label;
    /**
     * Text appearance that FormField receives in its fourth position, between label and value.
     */
    public final TextAppearance transformation;
    public final String value;
    public final boolean enabled;
    public final boolean focused;
    public final boolean error;
    public final String placeholder;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public FormFieldLambda(float width, int maxLines, String label, TextAppearance transformation, String value, boolean enabled, boolean focused, boolean error, String placeholder, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changedFlags, int defaultFlags) {
        this.width = width;
        this.maxLines = maxLines;
        this.label = label;
        this.transformation = transformation;
        this.value = value;
        this.enabled = enabled;
        this.focused = focused;
        this.error = error;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // The change-flag word gets bit 0 set before conversion.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second captured word goes through updateChangedFlags as stored, without bit 0, and
        // becomes FormField's final argument.
        int $defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        androidx.compose.ui.Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function0 callback = this.onClick;
        FormFieldKt.FormField(this.width, maxLines, label, transformation, value, enabled, focused, error, placeholder, modifier, callback, composer1, $changedFlags, $defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}

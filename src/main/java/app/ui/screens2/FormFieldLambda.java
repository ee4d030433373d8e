package app.ui.screens2;

import theme.TextAppearance;

public final class FormFieldLambda implements ki.o_2 {
    public final float width;
    public final int maxLines;
    public final String label;
    public final TextAppearance transformation;
    public final String value;
    public final boolean enabled;
    public final boolean focused;
    public final boolean error;
    public final String placeholder;
    public final androidx.compose.ui.d_2 modifier;
    public final ki.a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public FormFieldLambda(float width, int maxLines, String label, TextAppearance transformation, String value, boolean enabled, boolean focused, boolean error, String placeholder, androidx.compose.ui.d_2 modifier, ki.a_2 onClick, int changedFlags, int defaultFlags) {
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
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(this.changedFlags | 1);
        int $defaultFlags = X.S0_2.d(this.defaultFlags);
        androidx.compose.ui.d_2 modifier = this.modifier;
        ki.a_2 callback = this.onClick;
        FormFieldKt.FormField(this.width, maxLines, label, transformation, value, enabled, focused, error, placeholder, modifier, callback, composer1, $changedFlags, $defaultFlags);
        return Uh.F_2.a;
    }
}

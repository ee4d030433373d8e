/*
 * Redraws a labeled field for Compose by calling LabeledFieldComposables.LabeledField with the
 * captured text, modifier, enabled and readOnly values. It also passes the captured flags, after
 * bit 0 is set and updateChangedFlags runs, and flagsExtra unchanged.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class LabeledContent implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final int flags;
    /**
     * Forwarded as LabeledField's last argument exactly as stored; only flags is modified before
     * the call.
     */
    public final int flagsExtra;

    public LabeledContent(
        String text,
        final Modifier modifier,
        final boolean enabled,
        final boolean readOnly,
        final int flags,
        int flagsExtra
    ) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // A stored flags of 0 is sent to updateChangedFlags as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean readOnlyFlag = this.readOnly;
        int extra = this.flagsExtra;
        LabeledFieldComposables.LabeledField(
            this.text,
            this.modifier,
            this.enabled,
            readOnlyFlag,
            composer,
            changedFlags,
            extra
        );
        return Unit.INSTANCE;
    }
}

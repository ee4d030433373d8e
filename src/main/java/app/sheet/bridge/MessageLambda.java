package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MessageLambda implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final String $label;
    public final boolean $enabled;
    public final androidx.compose.runtime.internal.ComposableLambda $header;
    public final String $row;
    public final boolean $selectable;
    public final String $url;

    public MessageLambda(boolean enabled, boolean selectable, androidx.compose.runtime.internal.ComposableLambda header, String row, String label, String url,
            int changed) {
        this.$enabled = enabled;
        this.$selectable = selectable;
        this.$header = header;
        this.$row = row;
        this.$label = label;
        this.$url = url;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set to force the call and then normalised by updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        androidx.compose.runtime.internal.ComposableLambda header = this.$header;
        String label = this.$label;
        String url = this.$url;
        SheetFormStubs.message(this.$enabled, this.$selectable, header, this.$row, label, url, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

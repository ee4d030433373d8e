package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FooterLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $isLoading;
    public final String $label;
    public final int $changed;
    public final String $url;
    public final String $row;

    public FooterLambda(String label, String url, boolean isLoading, String row, int changed) {
        this.$label = label;
        this.$url = url;
        this.$isLoading = isLoading;
        this.$row = row;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set to force the replay; the value of the Integer argument is never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SheetFormStubs.footer(this.$label, this.$url, this.$isLoading, this.$row, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

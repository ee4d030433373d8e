package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.content.ContentSpec;
import app.dropdown.DropdownSpec;
import app.dropdown.DropdownStubs;

public final class SheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int kind;
    public final Object content;
    public final int flags;

    public SheetContentLambda(int flags, DropdownSpec content, boolean enabled) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }

    public SheetContentLambda(boolean enabled, ContentSpec content, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            // default covers kind 1, the only other value the constructors assign.
            default: {
                // Both branches set the low bit to force the replay before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DropdownStubs.dropdown((DropdownSpec) this.content, this.enabled, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SheetContentStubs.sheetContent(this.enabled, (ContentSpec) this.content, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

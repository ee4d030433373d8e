package app.sheet.bridge;

import X.S0_2;
import app.content.ContentSpec;
import app.dropdown.DropdownSpec;
import app.dropdown.DropdownStubs;

public final class SheetContentLambda implements ki.o_2 {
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
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            default: {
                int changed = S0_2.d(this.flags | 1);
                DropdownStubs.dropdown((DropdownSpec) this.content, this.enabled, composer, changed);
                return Uh.F_2.a;
            }
            case 0: {
                int changed = S0_2.d(this.flags | 1);
                SheetContentStubs.sheetContent(this.enabled, (ContentSpec) this.content, composer, changed);
                return Uh.F_2.a;
            }
        }
    }
}

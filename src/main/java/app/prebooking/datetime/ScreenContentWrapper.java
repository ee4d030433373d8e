package app.prebooking.datetime;

import compose.ChangedFlags;
import compose.Composer;

import functions.Callback2;

import lang.Unit;

import androidx.compose.ui.Modifier;

import scaffold.ModifierScaffold;

public final class ScreenContentWrapper implements Callback2 {
    public final int kind;
    public final Object content;
    public final int flags;

    public ScreenContentWrapper(Object content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                int changed = ChangedFlags.update(this.flags | 1);
                DateTimeSelectKt.DateTimeSelectionScreen((DateViewModel) this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int changed2 = ChangedFlags.update(this.flags | 1);
                ModifierScaffold.Render((Modifier) this.content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}

package app.ui.lambdas;

import base.Unit;
import functions.Function2;
import models.Model;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ContentInvoker implements Function2 {

    public final ModelState state;
    public final Model model;
    public final int flags;

    public ContentInvoker(ModelState state, Model model, int flags) {
        this.state = state;
        this.model = model;
        this.flags = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        ContentHelpers.showModelContent(this.state, this.model, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

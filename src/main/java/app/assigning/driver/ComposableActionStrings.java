package app.assigning.driver;

import composer.ChangedFlags;
import composer.Composer;

import core.Unit;

import functions.Callback;
import functions.Function2;

public final class ComposableActionStrings implements Function2 {
    public final Callback primaryAction;
    public final Callback secondaryAction;
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int defaults;

    public ComposableActionStrings(Callback primaryAction, Callback secondaryAction, String primaryText, String secondaryText, int changed, int defaults) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        ShareLocationSheetKt.ShareLocationSheet(primaryAction, secondaryAction, primaryText, secondaryText, composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

package app.ui.lambdas;

import base.Unit;
import runtime.ChangedFlags;
import runtime.Composer;
import app.dropdown.LoadingState;
import app.dropdown.RadioContent;
import app.renvidor.TripsListScreenKt;
import app.renvidor.TripsListViewModel;
import functions.Callback;
import functions.Function2;

public final class SwitchableContentInvoker implements Function2 {

    public final int kind;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Callback callback;
    public final int flags;

    public SwitchableContentInvoker(Object p1, Object p2, Object p3, Callback p4, int p5, int kind) {
        this.kind = kind;
        this.firstArg = p1;
        this.secondArg = p2;
        this.thirdArg = p3;
        this.callback = p4;
        this.flags = p5;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
                ContentHelpers.showLoadingContent((LoadingState) firstArg, (RadioContent) secondArg, (ContentState) thirdArg, callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags2 = ChangedFlags.updateChangedFlags(this.flags | 1);
                Function2 composable =
                    (Function2) thirdArg;
                Callback body = this.callback;
                TripsListScreenKt.TripsListRoute((TripsListViewModel) firstArg, (String) secondArg, composable, body, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

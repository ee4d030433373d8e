package app.ui.screens2;

public final class DismissAction implements ki.a_2 {
    public final Y0.O_2 disposable;
    public final ki.a_2 onDismiss;

    public DismissAction(Y0.O_2 disposable, ki.a_2 onDismiss) {
        this.disposable = disposable;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object c() {
        Y0.O_2 disposable = this.disposable;
        if (disposable != null) {
            disposable.a();
        }
        this.onDismiss.c();
        return Uh.F_2.a;
    }
}

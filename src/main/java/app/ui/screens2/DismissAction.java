package app.ui.screens2;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final Y0.O_2 disposable;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissAction(Y0.O_2 disposable, kotlin.jvm.functions.Function0 onDismiss) {
        this.disposable = disposable;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Y0.O_2 disposable = this.disposable;
        if (disposable != null) {
            disposable.a();
        }
        this.onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

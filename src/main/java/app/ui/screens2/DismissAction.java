/*
 * Hides the software keyboard when a controller is present, then calls the dismiss callback, so
 * the keyboard is closed before onDismiss runs.
 */
package app.ui.screens2;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.platform.SoftwareKeyboardController disposable;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissAction(androidx.compose.ui.platform.SoftwareKeyboardController disposable, kotlin.jvm.functions.Function0 onDismiss) {
        this.disposable = disposable;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.platform.SoftwareKeyboardController disposable = this.disposable;
        // The controller is nullable; without one, only onDismiss runs.
        if (disposable != null) {
            disposable.hide();
        }
        this.onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

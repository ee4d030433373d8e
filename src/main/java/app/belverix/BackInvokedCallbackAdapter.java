/*
 * Adapts a Kotlin no-argument function to the platform back-invocation callback: onBackInvoked
 * runs the stored function and does nothing when it was built with null.
 */
package app.belverix;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackInvokedCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}

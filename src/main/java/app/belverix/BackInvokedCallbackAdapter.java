package app.belverix;

import android.window.OnBackInvokedCallback;

import functions.Callback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Callback callback;

    public BackInvokedCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        Callback callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}

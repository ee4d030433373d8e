/*
 * Provides one of three values on demand as a Function0 chosen by kind. Kind 0 returns the stored
 * Application itself, kind 1 returns a header map, and any other kind runs a sheet event's
 * optional callback and returns Unit.
 */
package app.adapters;

import android.app.Application;

public final class SwitchProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SwitchProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return (Application) obj;
            case 1:
                // A Referer entry is added only when the source string is non-null, so a missing
                // value leaves the key out entirely.
                builders.MapBuilder builder = new builders.MapBuilder();
                String str = ((com.stripe.android.view.g_2) obj).d.q;
                if (str != null) {
                    builder.put("Referer", str);
                }
                builders.MapBuilder builtHeaders = builder.build();
                headers.HeaderFactory headerFactory = new headers.HeaderFactory(0);
                String str2 = payments.PaymentState.label;
                // The result is the factory's headers for a null argument combined with the built
                // map through MapUtils.plus.
                return maps.MapUtils.plus(headerFactory.create(null), builtHeaders);
            default:
                // A null onAction is skipped, and the branch still returns Unit.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ((ui.dialog.BaseSheetEvent) obj).onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

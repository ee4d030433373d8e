package app.adapters;

import android.app.Application;

public final class SwitchProvider implements functions.Callback {
    public final int kind;
    public final Object target;

    public SwitchProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Callback
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return (Application) obj;
            case 1:
                builders.MapBuilder builder = new builders.MapBuilder();
                String str = ((com.stripe.android.view.g_2) obj).d.q;
                if (str != null) {
                    builder.put("Referer", str);
                }
                builders.MapBuilder builtHeaders = builder.build();
                headers.HeaderFactory headerFactory = new headers.HeaderFactory(0);
                String str2 = payments.PaymentState.label;
                return maps.MapUtils.plus(headerFactory.create(null), builtHeaders);
            default:
                functions.Callback<lang.Unit> callback = ((ui.dialog.BaseSheetEvent) obj).onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return lang.Unit.INSTANCE;
        }
    }
}

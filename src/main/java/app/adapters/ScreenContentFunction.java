package app.adapters;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ScreenContentFunction implements functions.Function2 {
    public final int index;
    public final int kind;
    public final Object target;
    public final Object arg;

    public ScreenContentFunction(int i, androidx.compose.ui.d_2 modifier, String str) {
        this.kind = 1;
        this.target = str;
        this.arg = modifier;
        this.index = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.arg;
        int i2 = this.index;
        Object obj4 = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changed = ChangedFlags.update(i2 | 1);
                com.stripe.android.paymentsheet.addresselement.k.a((address.AddressScreenState) obj3, (String) obj4, composer, changed);
                return lang.Unit.INSTANCE;
            case 1:
                int changed2 = ChangedFlags.update(i2 | 1);
                text.TextBlocks.Label(changed2, composer, (androidx.compose.ui.d_2) obj3, (String) obj4);
                return lang.Unit.INSTANCE;
            default:
                int changed3 = ChangedFlags.update(i2 | 1);
                addresssearch.AddressSearchKt.AddressSearchScreen((addresssearch.SearchAddressViewModel) obj3, (androidx.compose.ui.d_2) obj4, composer, changed3);
                return lang.Unit.INSTANCE;
        }
    }

    public ScreenContentFunction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.arg = obj;
        this.target = obj2;
        this.index = i;
    }
}

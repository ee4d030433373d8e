/*
 * Re-invokes one of three composables for Compose with two stored arguments and an int that has
 * its lowest bit set and then passes through updateChangedFlags. Kind 0 calls k.a with an address
 * screen state and a string. Kind 1 draws a text label with a modifier and a string. Any other
 * kind shows the address search screen for a view model and a modifier. The meaning of arg and
 * target depends on the kind.
 */
package app.adapters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentFunction implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * This constructor always selects kind 1, the label branch, with the modifier in arg and the
     * text in target.
     */
    public ScreenContentFunction(int i, Modifier modifier, String str) {
        this.kind = 1;
        this.target = str;
        this.arg = modifier;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.arg;
        int i2 = this.index;
        Object obj4 = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                com.stripe.android.paymentsheet.addresselement.k.a((address.AddressScreenState) obj3, (String) obj4, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // The label takes the flags first and the modifier before the text, unlike the
                // other two branches.
                text.TextBlocks.Label(changed2, composer, (Modifier) obj3, (String) obj4);
                return kotlin.Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                addresssearch.AddressSearchKt.AddressSearchScreen((addresssearch.SearchAddressViewModel) obj3, (Modifier) obj4, composer, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * In this constructor obj goes to arg and obj2 to target. For kind 0, obj must be the screen
     * state and obj2 the string. For the default kind, obj must be the view model and obj2 the
     * modifier.
     */
    public ScreenContentFunction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.arg = obj;
        this.target = obj2;
        this.index = i;
    }
}

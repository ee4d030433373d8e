/*
 * A stateless selector chosen by kind. Kind 0 returns the a field of a b_2 result, or null for a
 * null input. Any other kind returns the label of a RemovalScreen item and throws when the item is
 * null.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function1;

import screens.RemovalScreen;

public final class ValueSelector implements Function1 {
    public final int kind;

    public ValueSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                PrimaryButton.b_2 result = (PrimaryButton.b_2) obj;
                if (result != null) {
                    return result.a;
                }
                return null;
            default:
                RemovalScreen.Item input = (RemovalScreen.Item) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                return input.label;
        }
    }
}

/*
 * Returns, depending on kind, either Kotlin's Unit or an enum serializer for PhoneNumberState.
 */
package app.lambdas;

import java.lang.annotation.Annotation;

import com.stripe.android.uicore.elements.PhoneNumberState;

public final class EnumValuesSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public EnumValuesSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0, including negatives, builds the serializer.
            default: {
                // Serial names pair with values() by position, so their order must match the
                // enum's declaration order.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.stripe.android.uicore.elements.PhoneNumberState", PhoneNumberState.values(), new String[]{"hidden", "optional", "required"}, new Annotation[][]{null, null, null});
            }
        }
    }
}

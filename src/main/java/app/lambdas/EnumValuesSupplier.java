package app.lambdas;

import java.lang.annotation.Annotation;

import app.dropdown.I0_2;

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
            default: {
                return Dj.l_2.b("com.stripe.android.uicore.elements.PhoneNumberState", I0_2.values(), new String[]{"hidden", "optional", "required"}, new Annotation[][]{null, null, null});
            }
        }
    }
}

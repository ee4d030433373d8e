package app.sheet.bridge;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodMapper implements kotlin.jvm.functions.Function2 {
    public final ActionDispatcher $uiState;

    public PaymentMethodMapper(ActionDispatcher uiState) {
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object methodsArg, Object keyArg) {
        List paymentMethods = (List) methodsArg;
        String key = (String) keyArg;
        // A null list fails here, and an empty one yields an empty ArrayList.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        Iterable methods = (Iterable) paymentMethods;
        ArrayList items = new ArrayList<>(Vh.p_2.p(methods, 10));
        for (cg.L_2 method : (Iterable<cg.L_2>) methods) {
            ActionDispatcher uiState = this.$uiState;
            items.add(PaymentMethodItemMapper.toItem(method, uiState.resources, uiState.config, key));
        }

        return items;
    }
}

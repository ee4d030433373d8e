package app.sheet.bridge;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodMapper implements ki.o_2 {
    public final ActionDispatcher $uiState;

    public PaymentMethodMapper(ActionDispatcher uiState) {
        this.$uiState = uiState;
    }

    @Override
    public final Object r(Object methodsArg, Object keyArg) {
        List paymentMethods = (List) methodsArg;
        String key = (String) keyArg;
        li.o_2.f(paymentMethods, "paymentMethods");
        Iterable methods = (Iterable) paymentMethods;
        ArrayList items = new ArrayList<>(Vh.p_2.p(methods, 10));
        for (cg.L_2 method : (Iterable<cg.L_2>) methods) {
            ActionDispatcher uiState = this.$uiState;
            items.add(PaymentMethodItemMapper.toItem(method, uiState.resources, uiState.config, key));
        }

        return items;
    }
}

package app.ui.components;

import androidx.compose.ui.Modifier;
import app.address.AddressData;

public final class ComposableDataCall implements ki.o_2 {
    public final Modifier $modifier;
    public final AddressData $data;
    public final int $$changed;
    public final int $$default;

    public ComposableDataCall(Modifier modifier, AddressData data, int $changed, int $default) {
        this.$modifier = modifier;
        this.$data = data;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        AddressLinesKt.AddressFields(this.$modifier, this.$data, composer, $changed, this.$$default);
        return Uh.F_2.a;
    }
}

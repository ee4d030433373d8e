/*
 * Identity functions selected by kind: kind 0 returns a non-null payment-methods list unchanged,
 * and other kinds return the given Integer unchanged.
 */
package app.ui.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListIdentity implements Function1 {
    public final int kind;

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "paymentMethods");
                return list;
            default:
                Integer integer = (Integer) obj;
                // Unboxing makes a null Integer throw NullPointerException before it is returned.
                integer.intValue();
                return integer;
        }
    }

    public ListIdentity(int kind) {
        this.kind = kind;
    }
}

package app.booking.prebooking;

import S.A2_2;

import kotlin.jvm.functions.Function1;

public final class FalsePredicate implements Function1 {
    @Override
    public final Object j(Object obj) {
        li.o_2.f((A2_2) obj, "it");
        return Boolean.FALSE;
    }
}

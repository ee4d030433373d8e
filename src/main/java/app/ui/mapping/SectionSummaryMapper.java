/*
 * Provides a Function1 with two modes chosen by $jobId. Zero maps a C_2 state to one of two
 * resource lookups by its c flag. Any other value turns a list of b1_2 field elements into a
 * Fh.d_2 that pairs a flow built from their field flows with an N_2 over the same mapped list.
 */
package app.ui.mapping;

import Fh.u_2;

import Vg.C_2;

import Vh.p_2;
import Vh.v_2;
import Vh.x_2;

import X6.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vi.N_2;

import app.dropdown.W_2;
import app.dropdown.b1_2;

public final class SectionSummaryMapper implements Function1 {
    public final int $jobId;

    public SectionSummaryMapper(int value) {
        this.$jobId = value;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return j(value);
    }

    public final Object j(Object value) {
        if (this.$jobId != 0) {
            List sectionFieldElements = (List) value;
            Intrinsics.checkNotNullParameter(sectionFieldElements, "sectionFieldElements");
            Iterable iterable = (Iterable) sectionFieldElements;
            ArrayList mappedList = new ArrayList(p_2.p(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each element contributes exactly one e().f() result, in list order.
                Object fieldFlow = ((b1_2) it.next()).e().f();
                mappedList.add(fieldFlow);
            }
            // An empty list takes a separate path built from x_2.d instead of a zero-length array.
            // Otherwise every mapped flow is copied into a Jj.f_2 array for wh.a_2.
            Jj.f_2 elements = mappedList.isEmpty() ? u_2.v((W_2) v_2.K(v_2.G(x_2.d))) : new wh.a_2((Jj.f_2[]) ((Collection) v_2.o0(mappedList)).toArray(new Jj.f_2[0]));
            return new Fh.d_2<>(elements, new N_2(mappedList, 1));
        }
        C_2 state = (C_2) value;
        Intrinsics.checkNotNullParameter(state, "state");
        // A true c picks 2131952831, and a false c picks 2131952899.
        return f_2.a(state.c ? 2131952831 : 2131952899);
    }
}

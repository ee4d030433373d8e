/*
 * Single-argument selector whose job id decides both the input type and what is returned. Id 0
 * applies v_2.R to a list and casts the result to g_2, 1 returns a Dj.g_2's a(), and 2 returns a
 * G0's b(). Any other id only checks an A2_2 argument and returns TRUE.
 */
package app.ui.mapping;

import Jg.g_2;

import S.A2_2;

import Vh.v_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.dropdown.G0;

public final class SelectorFunction implements Function1 {
    public final int $jobId;

    public SelectorFunction(int jobId) {
        this.$jobId = jobId;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return j(value);
    }

    public final Object j(Object value) {
        int i = this.$jobId;
        if (i == 0) {
            List expression = (List) value;
            Intrinsics.checkNotNullParameter(expression, "it");
            return (g_2) v_2.R(expression);
        }
        if (i == 1) {
            Dj.g_2 item = (Dj.g_2) value;
            Intrinsics.checkNotNullParameter(item, "it");
            return item.a();
        }
        if (i == 2) {
            G0 ref = (G0) value;
            Intrinsics.checkNotNullParameter(ref, "it");
            return ref.b();
        }
        // A null or wrongly typed argument throws before TRUE is returned. Its contents are never
        // read.
        Intrinsics.checkNotNullParameter((A2_2) value, "it");
        return Boolean.TRUE;
    }
}
